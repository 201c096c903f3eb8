package com.brireza.TripleFight.module.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.chat.datacenter.MessageCenter;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.chat.ChatType;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

import org.json.JSONObject;

/**
 * 主进程里的IM入口：绑定CoreService（:coreservice进程），把登录、位置等转给它，
 * 再把它回报的状态（MT_App_IMStatus）和收到的消息交给聊天模块。
 */
public class ChatManager {

    private static ChatManager instance = null;

    static ConnectionState connectionState = ConnectionState.NO_CONNECT;

    // 绑定成功后才有
    CoreServiceApi coreService = null;

    private ServiceConnectionImpl connection = new ServiceConnectionImpl(this);

    private int serverType = 0;

    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * 确认CoreService在运行并已绑定，未绑定时开始绑定
     */
    public void sendHeartbeat() {
        if (connectionState == ConnectionState.NO_CONNECT || connectionState == ConnectionState.DISCONNECTED) {
            connectionState = connectionState == ConnectionState.NO_CONNECT ? ConnectionState.BINDING : ConnectionState.REBINDING;
            Intent intent = new Intent(App.appContext, CoreService.class);
            App.appContext.startService(intent);
            App.appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 绑定成功：注册回调，同步服务器类型
     */
    void onServiceBound() {
        try {
            coreService.setCallback(new ServiceCallbackForwarder(this));
            coreService.setServerType(serverType);
        } catch (RemoteException e) {
            Logger.error(e);
        }
    }

    public void setServerType(int type) {
        serverType = type;
        if (coreService != null) {
            try {
                coreService.setServerType(type);
            } catch (RemoteException e) {
                Logger.error(e);
            }
        }
    }

    /**
     * 登录IM；未绑定时先绑定，绑定后由ChatService收到MT_App_CoreService再登录
     */
    public void login(long uid, String key) {
        if (coreService == null) {
            sendHeartbeat();
            return;
        }
        try {
            coreService.login(uid, key);
        } catch (RemoteException e) {
            Logger.error(e);
        }
    }

    public void logout() {
        if (coreService != null) {
            try {
                coreService.stop();
            } catch (RemoteException e) {
                Logger.error(e);
            }
        }
    }

    public void setLocation(double longitude, double latitude) {
        if (coreService != null) {
            try {
                coreService.setLocation(longitude, latitude);
            } catch (RemoteException e) {
                Logger.error(e);
            }
        }
    }

    /**
     * IM状态（CoreServiceApi的STATUS_*），以Bundle{type, code, msg}发出MT_App_IMStatus
     */
    void onStatus(int status, int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", status);
        bundle.putInt("code", code);
        bundle.putString("msg", message);
        EventData data = new EventData();
        data.setData(bundle);
        EventBus.getInstance().post(MessageType.MT_App_IMStatus, data);
    }

    void onMessage(long msgId, boolean group, String tagId, long sender, String content) {
        notifyMessage(msgId, group, tagId, sender, content);
    }

    /**
     * 把IM或推送收到的一条消息交给聊天模块：群消息的频道为tagId，其余为与发送者的私聊
     */
    public void notifyMessage(long msgId, boolean group, String tagId, long sender, String content) {
        try {
            String type = new JSONObject(content).optString("type");
            com.brireza.TripleFight.module.chat.message.MessageType messageType =
                    com.brireza.TripleFight.module.chat.message.MessageType.findByName(type);
            ChatMessage message = messageType != null ? (ChatMessage) messageType.handlerClass.newInstance() : new ChatMessage();
            message.parseJson(content);
            message.setType(type);
            message.setMsgId(msgId);
            message.setSenderUid(sender);
            message.setFromUid(sender);
            if (group) {
                message.setChannelId(tagId);
            } else {
                message.setWhisperId(String.valueOf(sender));
                message.setChatType(ChatType.whisper.toString());
                if (!TextUtils.isEmpty(tagId)) message.setChannelId(tagId);
            }
            // 私聊先存进本地库(联系人和消息表), 存好后聊天模块再通知(code 4); 群消息直接通知
            if (group) ModuleRegistry.getBindingService().notifyMessage(message.getChannelId(), message.getWhisperId(), true, message);
            else MessageCenter.getInstance().sendDataType4(message);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
