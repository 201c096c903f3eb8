/*
 * A single process-wide GameSdk sits between the host app and GameBridge. initWith stores the
 * Context and runs GameBridge.init once, guarded by the initialized flag. enterGame then stores a
 * context, passes the user id, session id and scene to GameBridge, and launches the game. The
 * stored context is shared state read by initOnce and prepareGame, so setContext, initWith or
 * enterGame must run before them. exitGame clears the flag so that a later initWith initializes
 * again.
 */
package com.brireza.TripleFight.callback;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.brireza.TripleFight.GameBridge;

import org.cocos2dx.javascript.AppActivity;

/**
 * 游戏sdk单例类
 *
 */
public class GameSdk {
    
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static GameSdk instance = new GameSdk();

    private boolean initialized = false;

    private Context context = null;

    private ActivityListener activityListener = null;

    private PluginCallback pluginListener = null;


    private GameSdk(){

    }

    public static GameSdk getInstance(){
        return instance;
    }

    /**
     * Uses the context that initWith stored just before. While initialized is true, repeat calls
     * do nothing, so a second appId or appKey is ignored.
     */
    private void initOnce(final String appId, final String appKey){
        if (!initialized) {
            initialized = true;
            //初始化游戏
            GameBridge.getInstance().init(context, appId, appKey);
        }
    }
    /**
     * 发送连接通道状态消息
     */
    public void sendChannelStatus(int channel,int status){
        // AppActivity's handler receives the message tagged with what = 1; channel and status
        // travel in the data Bundle under those keys.
        Message msg = new Message();
        msg.what =1;
        Bundle bundle = new Bundle();
        bundle.putInt("channel", channel);
        bundle.putInt("status", status);
        msg.setData(bundle);
        AppActivity.getInstance().getHandler().sendMessage(msg);
    }
    
    /**
     * 传递自定义事件给游戏
     */
    public void noticeEvent(int cmd,String data){
        GameBridge.getInstance().noticeGameEvent(cmd, data);
    }

    //设置主页面上下文
    public void setContext(final  Context context){
        this.context =context;
    }

    public void enterGame(Context context, long uid, String sid, int sceneType, String contentUrl){
        // Replaces the stored context, so later prepareGame calls use this one too.
        setContext(context);
        //设置用户id和sessionid
        GameBridge.getInstance().setUidAndSid(uid, sid);
        //设置场景类型
        GameBridge.getInstance().setSceneType(sceneType,contentUrl);
        //调用进入游戏
        GameBridge.native2Game(this.context);
    }

    /**
     * 设置插件注册回调
     *
     * @param listener
     *            回调
     */
    public void setPluginListener(PluginCallback listener) {
        pluginListener = listener;
    }

    /**
     * 设置activity监听
     */
    public void setActivityListener(ActivityListener listener) {
        activityListener = listener;
    }

    //初始化游戏，返回是否已初始化
    public boolean initWith(final Context context, final String appId, final String appKey){
        // The context is stored even when already initialized. The method returns true whenever it
        // returns, because initOnce has just set the flag or it was already set.
        this.context = context;
        initOnce(appId,appKey);
        return initialized;
    }

    public ActivityListener getActivityListener() {
        return activityListener;
    }


    public PluginCallback getPluginListener() {
        return pluginListener;
    }

    public void prepareGame(){
        GameBridge.getInstance().prepareGameAsync(context);
    }
    
    public void exitGame(){
        try {
            // The flag is cleared before finish, so even if getGameActivity or finish throws, the
            // next initWith runs GameBridge.init again. Any Throwable is swallowed.
            initialized = false;
            GameBridge.getInstance().getGameActivity().finish();
        } catch (Throwable e) {
        }
    }

}
