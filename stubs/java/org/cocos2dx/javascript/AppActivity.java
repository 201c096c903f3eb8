// Stands in for the Cocos2d-x game activity (org.cocos2dx.javascript.AppActivity, a Cocos2dxActivity);
// there is no engine. getInstance() is the running one (null when none); getHandler() takes messages to
// the game on the main thread: what = 1 carries "channel" and "status" (GameSdk.sendChannelStatus),
// handed to the game as the script tf.global.nativeHelper.onChannelStatus(channel, status) (this
// stand-in's form, seen in Cocos2dxJavascriptJavaBridge.scriptsForTest()). Like the game's own shell, it tells
// GameSdk's ActivityListener when it opens (attach) and closes (detach), and hands activity results to
// GameSdk's PluginCallback (handleResult). It is opened with the extras uid, sid,
// sceneType and sceneData (LoadGameActivity). When it starts, it does on the GL thread what the game's
// script does when it starts: calls GameBridge.gameStarted(), which sends the events queued before the game ran.
// In place of the game's scene it shows what it was started with (uid, sid, scene type, scene data) in a text view.
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.brireza.TripleFight.GameBridge;
import com.brireza.TripleFight.callback.GameSdk;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    private static AppActivity instance;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Bundle data = msg.getData();
                Cocos2dxJavascriptJavaBridge.evalString("tf.global.nativeHelper.onChannelStatus("
                        + data.getInt("channel") + ", " + data.getInt("status") + ")");
            }
        }
    };

    public static AppActivity getInstance() {
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        TextView scene = new TextView(this);
        scene.setText("uid " + getIntent().getLongExtra("uid", 0) + ", sid " + getIntent().getStringExtra("sid") + ", scene "
                + getIntent().getIntExtra("sceneType", 0) + " " + getIntent().getStringExtra("sceneData"));
        setContentView(scene);
        runOnGLThread(GameBridge::gameStarted);
        if (GameSdk.getInstance().getActivityListener() != null) {
            GameSdk.getInstance().getActivityListener().attach(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (GameSdk.getInstance().getPluginListener() != null) {
            GameSdk.getInstance().getPluginListener().handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        if (GameSdk.getInstance().getActivityListener() != null) {
            GameSdk.getInstance().getActivityListener().detach(this);
        }
        super.onDestroy();
    }
}
