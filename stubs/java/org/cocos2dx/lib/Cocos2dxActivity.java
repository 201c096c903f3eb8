// Stands in for the Cocos2d-x engine activity (org.cocos2dx.lib.Cocos2dxActivity). There is no engine
// and no GL thread: runOnGLThread posts the task to the main thread (run in order, after the caller).
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private final Handler glThread = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable task) {
        glThread.post(task);
    }
}
