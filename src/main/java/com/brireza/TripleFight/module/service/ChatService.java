/*
 * Android Service that keeps the chat side in step with application events. It subscribes to
 * login, core-service, location, system-message, foreground and push events on the EventBus. It
 * turns each event into ChatManager calls, push setup or a server request. onCreate starts
 * location tracking, push, the popup manager and lock-screen handling and registers the listeners;
 * onDestroy stops location and unregisters. Binding hands out the ProxyServiceImpl created in
 * onCreate.
 */
package com.brireza.TripleFight.module.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.juxin.mumu.bean.cache.FileCache;
import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.app.AppState;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;
import com.brireza.TripleFight.module.push.PushManager;
import com.brireza.TripleFight.module.utils.LocationInfo;
import com.brireza.TripleFight.module.utils.LocationMgr;
import com.brireza.TripleFight.module.utils.lockscreen.LockScreenUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChatService extends Service implements EventListener {

    /**
     * Created in onCreate and returned from onBind.
     */
    private ProxyServiceImpl binder = null;

    @Override
    public void onEvent(MessageType type, EventData data) {
        switch (type) {
            // The login event carries a Boolean. True starts a chat login only if App.loggedIn
            // also holds. False resets push, logs chat out and clears the file cache.
            case MT_App_Login:
                boolean login = (Boolean)data.getData();
                if (true == login) {
                    if (App.loggedIn) {
                        PushManager.setAlias(App.uid + "");
                        // server type 2 when push is available, otherwise 0
                        ChatManager.getInstance().setServerType(PushManager.isPushSupported() ? 2 : 0);
                        ChatManager.getInstance().login(App.uid, App.getCookies());
                    }
                } else {
                    PushManager.resetPush();
                    ChatManager.getInstance().logout();
                    FileCache.clear();
                }
                break;
            // On a successful core-service event, chat logs in again, but only when
            // App.sessionInfo is non-empty. A false value or an empty session does nothing.
            case MT_App_CoreService:
                boolean success = (Boolean)data.getData();
                if (true == success && !TextUtils.isEmpty(App.sessionInfo)) {
                    ChatManager.getInstance().setServerType(PushManager.isPushSupported() ? 2 : 0);
                    ChatManager.getInstance().login(App.uid, App.getCookies());
                }
                break;
            // Location is forwarded as longitude then latitude, the order ChatManager.setLocation
            // takes.
            case MT_Util_Location:
                LocationInfo info = (LocationInfo) data.getData();
                if (info != null) {
                    ChatManager.getInstance().setLocation(info.longitude, info.latitude);
                }
                break;
            // A system message whose sys_type is "relogin" and whose imei does not match this
            // device logs a logged-in user out and posts MT_App_IMNotify with data 2. A matching
            // device id or any other sys_type is ignored.
            case MT_Chat_System:
                ChatMessage message = (ChatMessage) data.getData();
                if (message != null) {
                    JSONObject json = message.getContentJson();
                    String sysType = json.optString("sys_type");
                    if ("relogin".equals(sysType)) {
                        String imei = json.optString("imei");
                        if (!ModuleRegistry.getAppModule().matchesDeviceId(imei)) {
                            Logger.log("imnotify : relogin");
                            if (App.loggedIn) {
                                App.logout();
                                EventData event = new EventData();
                                event.setData(Integer.valueOf(2));
                                EventBus.getInstance().post(MessageType.MT_App_IMNotify, event);
                            }
                        }
                    }
                }
                break;
            case MT_App_Push:
                // The push payload is a JSON string, parsed in handlePush.
                String push = (String)data.getData();
                handlePush(push);
                break;
            case MT_App_Forground:
                Boolean forground = (Boolean) data.getData();
                Map<String, Object> params = new LinkedHashMap<>();
                // Reports foreground state to the server as stat 1 for true and 0 for false; no
                // response listener is passed.
                params.put("stat", forground ? 1 : 0);
                ModuleRegistry.requestHelper.reqPostNoCache(ApiEndpoint.Foreground, params, null, null);
                break;
        }
    }

    /**
     * Parses a push payload and passes it to ChatManager.notifyMessage, with missing keys taking
     * the optX defaults of 0 or an empty string. Empty input returns at once, and malformed JSON
     * is logged, not thrown. A message is dropped when App.uid is 0 or equals the sender. Group
     * value 2 marks a group message and any other value a direct one. Example:
     * {"msgid":5,"group":2,"tagid":"t","sender":9} with uid 3 notifies msgId 5 as a group message
     * from sender 9.
     */
    public void handlePush(String message) {
        if (TextUtils.isEmpty(message))
            return;
        try {
            JSONObject json = new JSONObject(message);
            long msgId = json.optLong("msgid");
            int group = json.optInt("group");
            String tagId = json.optString("tagid");
            long sender = json.optLong("sender");
            String content = json.optString("content");
            if (0 != App.uid && App.uid != sender) {
                if (-1L != msgId) {
                    ChatManager.getInstance().notifyMessage(msgId, 2 == group, tagId, sender, content);
                } else {
                    ChatManager.getInstance().notifyMessage(msgId, 2 == group, tagId, sender, content);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder is passed to its own setInstance before being returned.
        if (null != binder)
            binder.setInstance(binder);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("");

        // The state becomes AS_Service only when the app is not already in AS_Run, so a running
        // state is kept.
        if (AppState.AS_Run != App.state)
            App.state = AppState.AS_Service;

        // These subscriptions are routed to onEvent; MT_App_Push is registered separately below,
        // after push is initialised.
        EventBus.getInstance().register(MessageType.MT_App_Login, this);
        EventBus.getInstance().register(MessageType.MT_App_CoreService, this);
        EventBus.getInstance().register(MessageType.MT_Util_Location, this);
        EventBus.getInstance().register(MessageType.MT_Chat_System, this);
        EventBus.getInstance().register(MessageType.MT_App_Forground, this);

        // One heartbeat is sent at start-up, before location tracking begins.
        ChatManager.getInstance().sendHeartbeat();
        LocationMgr.getInstance().init();
        LocationMgr.getInstance().start();

        binder = new ProxyServiceImpl();

        // Push is initialised, an alias is set for a logged-in user, and the all-users tag is
        // added on every create.
        PushManager.initPush();
        if (App.loggedIn) {
            PushManager.setAlias(App.uid + "");
        }
        PushManager.addTag(PushManager.allUsersTag);
        EventBus.getInstance().register(MessageType.MT_App_Push, this);
        // Creates the popup manager here, on the main thread, so its Handler binds to the main Looper.
        PopupManager.getInstance();
        LockScreenUtil.start();
    }

    @Override
    public void onDestroy() {
        LocationMgr.getInstance().stop();
        EventBus.getInstance().unregister(this);
        Logger.log("");
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

}
