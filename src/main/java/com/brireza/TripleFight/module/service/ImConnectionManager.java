/*
 * Process-wide singleton that runs the IM session. login stores the user and key and queues a key
 * request; a successful response queues a TCP connect to the returned host and port. On connect it
 * sends a login packet, and on an "ok" reply it flushes cached messages to the callback. Login
 * failures, key failures and disconnects each schedule another key request with a growing delay.
 * Steps run through ImMessageHandler. Status and messages go to the registered CSCallback, and a
 * dead callback process triggers a ChatService start.
 */
package com.brireza.TripleFight.module.service;

import android.os.DeadObjectException;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.tcp.TcpCloseReason;
import com.juxin.mumu.bean.tcp.TcpConnection;
import com.juxin.mumu.bean.tcp.TcpHeader;
import com.juxin.mumu.bean.tcp.TcpListener;
import com.juxin.mumu.bean.utils.StringUtils;
import com.juxin.mumu.module.service.CachedMessage;
import com.juxin.mumu.module.service.ChatTCPData;
import com.juxin.mumu.module.service.EndpointResponse;
import com.juxin.mumu.module.service.LoginResult;
import com.juxin.mumu.module.service.MessageCache;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.module.app.App;

import org.json.JSONException;
import org.json.JSONObject;

public class ImConnectionManager implements TcpListener, LoginCallback {

    private static ImConnectionManager instance = new ImConnectionManager();
    /**
     * The current connection; listener events from any other connection object fail the identity
     * checks and are ignored.
     */
    private TcpConnection tcpConnection = null;
    private CSCallback callback = null;
    private long userId = 0L;
    private String imKey = null;
    private double longitude = 0.0D, latitude = 0.0D;
    private int serverType = 0;
    /**
     * Backoff in ms, stepped by nextReconnectDelay and reset to 0 on a successful login.
     */
    private int reconnectDelay = 0;
    /**
     * The latest key request; onLoginResult ignores results from any other task.
     */
    private LoginTaskRunner keyRequest = null;
    /**
     * Host, port and token from the last successful key request, read by connectTcp and
     * onConnected.
     */
    private EndpointResponse keyInfo = null;
    /**
     * Set on an "ok" login reply and cleared on disconnect; it gates heartbeats.
     */
    private boolean loggedIn = false;
    /**
     * Built in the field initializer with no Looper argument, so it binds to the Looper of the
     * thread that first loads this class.
     */
    private Handler handler = new ImMessageHandler(this);

    private ImConnectionManager() {
    }

    public static ImConnectionManager getInstance() {
        return instance;
    }

    /**
     * With no callback, only the log happens. A dead remote process triggers a throttled
     * ChatService start, and other remote errors are only logged.
     */
    private void notifyStatus(int status, int code, String message) {
        Logger.log(message);
        try {
            if (null != callback)
                callback.onStatus(status, code, message);
        } catch (DeadObjectException e) {
            CoreService.startChatService(App.appContext);
            Logger.error(e);
        } catch (RemoteException e) {
            Logger.error(e);
        }
    }

    /**
     * If the remote process is dead, the message goes to MessageCache for replay after the next
     * successful login and ChatService is started again. With no callback set, the message is
     * dropped.
     */
    private void notifyMessage(long msgId, boolean group, String tagId, long sender, String content) {
        try {
            if (null != callback)
                callback.onMessage(msgId, group, tagId, sender, content);
        } catch (DeadObjectException e) {
            MessageCache.getInstance().add(msgId, group, tagId, sender, content);
            CoreService.startChatService(App.appContext);
            Logger.error(e);
        } catch (RemoteException e) {
            Logger.error(e);
        }
    }

    /**
     * Linear backoff of 2 s, 4 s and so on up to 60 s, then back to 2 s. Example: from 58000 it
     * becomes 60000, which is kept; the next call gives 62000, which wraps to 2000.
     */
    private int nextReconnectDelay() {
        reconnectDelay += 2 * 1000;
        if (reconnectDelay > 60 * 1000) {
            reconnectDelay = 2 * 1000;
        }
        Logger.log("" + reconnectDelay);
        return reconnectDelay;
    }

    /**
     * tcpConnection is cleared before the old one is closed, so any later events from the old
     * object fail the identity check. Replacing keyRequest makes results from an earlier task
     * ignored.
     */
    final void requestKey() {
        keyRequest = null;
        TcpConnection old = tcpConnection;
        tcpConnection = null;
        if (null != old)
            old.close();
        keyRequest = new LoginTaskRunner();
        keyRequest.start(imKey, serverType, this);
    }

    /**
     * Relies on keyInfo stored by onLoginResult, which queues this step; the new connection
     * replaces the current one.
     */
    final void connectTcp() {
        tcpConnection = new TcpConnection();
        tcpConnection.connect(keyInfo.getHost(), keyInfo.getPort());
        tcpConnection.setListener(this);
        tcpConnection.open();
    }

    /**
     * Heartbeat payload, for example {"lat":31.2,"lng":121.5}; both coordinates stay 0.0 until
     * setLocation is called.
     */
    private String buildLocationJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("lat", latitude);
            json.put("lng", longitude);
        } catch (JSONException e) {
            Logger.error(e);
        }
        return json.toString();
    }

    public void setLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    /**
     * A null or empty key means logout. Otherwise the key request runs on the handler's thread
     * rather than the calling one.
     */
    public void login(long userId, String imKey) {
        if (TextUtils.isEmpty(imKey)) {
            logout();
        } else {
            this.userId = userId;
            this.imKey = imKey;
            handler.sendEmptyMessage(ImMessageHandler.WHAT_REQUEST_KEY);
        }
    }

    @Override
    public void onConnected(TcpConnection tcp) {
        if (tcp == tcpConnection) {
            // The login packet has message id 0, this user id, and content made of "|" followed by
            // the token.
            ChatTCPData data = new ChatTCPData(0L, userId, "|" + keyInfo.getToken());
            tcpConnection.send(data.toBytes());
            notifyStatus(CoreServiceApi.STATUS_TCP_CONNECTED, 0, "IM 连接服务器成功");
        }
    }

    @Override
    public void onData(TcpConnection tcp, TcpHeader header, byte[] data, int dataLength) {
        // Events from replaced connections are ignored. A dataLength of 0 gives empty content;
        // content without "|" is ignored.
        if (tcp == tcpConnection && null != header && null != data && dataLength >= 0) {
            String content = "";
            if (dataLength > 0) {
                content = new String(data, 0, dataLength);
                Logger.log("header: " + Logger.describe(header));
                Logger.log("content: " + content);
            }
            // The content is split on "|". Message id 0 carries the login reply JSON in parts[1].
            // Any other id is a chat message, with parts[0] as the tag and parts[1] as the text,
            // and groupType 2 marks a group. Fewer than two parts is ignored.
            String[] parts = StringUtils.split(content, "|");
            if (null != parts && parts.length >= 2) {
                if (0 == header.msgId) {
                    String json = parts[1];
                    LoginResult result = new LoginResult();
                    result.parseJson(json);
                    if ("ok".equals(result.getStatus())) {
                        loggedIn = true;
                        this.reconnectDelay = 0;
                        notifyStatus(CoreServiceApi.STATUS_LOGIN_SUCCESS, 0, "IM 登录成功：" + json);
                        while (true) {
                            // Drains MessageCache until poll returns null, passing each message to
                            // the callback.
                            CachedMessage msg = MessageCache.getInstance().poll();
                            if (null == msg)
                                break;
                            Logger.log("缓存的消息");
                            notifyMessage(msg.msgId, msg.group, msg.tagId, msg.sender, msg.content);
                        }
                    } else {
                        notifyStatus(CoreServiceApi.STATUS_LOGIN_FAIL, 0, "IM 登录失败：" + json);
                        // A failed login retries the whole key request, not just the TCP login.
                        handler.sendEmptyMessageDelayed(ImMessageHandler.WHAT_REQUEST_KEY, nextReconnectDelay());
                    }
                } else {
                    boolean group = 2 == header.groupType;
                    notifyMessage(header.msgId, group, parts[0], header.sender, parts[1]);
                }
            }
        }
    }

    @Override
    public void onDisconnected(TcpConnection tcp, TcpCloseReason error) {
        // Only the current connection counts, so a connection already replaced by requestKey or
        // cleared by logout causes no retry.
        if (tcp == tcpConnection) {
            loggedIn = false;
            notifyStatus(CoreServiceApi.STATUS_TCP_DISCONNECTED, 0, "IM 断开服务器连接");
            handler.sendEmptyMessageDelayed(ImMessageHandler.WHAT_REQUEST_KEY, nextReconnectDelay());
        }
    }

    public void setCallback(CSCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoginResult(LoginTaskRunner task, Response response) {
        // Results from a superseded task, or from any task after logout has set keyRequest to
        // null, are ignored.
        if (task == keyRequest) {
            if (response.isSuccess()) {
                EndpointResponse resp = (EndpointResponse) response.getData();
                // A transport success whose endpoint body is not a success falls through to the
                // retry below without a status report.
                if (resp.isSuccess()) {
                    this.keyInfo = resp;
                    handler.sendEmptyMessage(ImMessageHandler.WHAT_CONNECT_TCP);
                    notifyStatus(CoreServiceApi.STATUS_GET_KEY_SUCCESS, 0, "IM 获取Key成功");
                    return;
                }
            } else {
                Logger.log(response.getMessage());
                notifyStatus(CoreServiceApi.STATUS_GET_KEY_FAIL,
                        "2007".equals(response.getCode()) ? 1 : 0, "IM 获取Key失败");
            }
            // Reached by both failure branches; only the success path returns early.
            handler.sendEmptyMessageDelayed(ImMessageHandler.WHAT_REQUEST_KEY, nextReconnectDelay());
        }
    }

    /**
     * Pending handler messages are removed first. The current connection is then detached before
     * close, so its callbacks fail the identity check. loggedIn is not changed here; sendHeartbeat
     * clears it once it sees no connection.
     */
    public void logout() {
        Logger.log("");
        // Cancels pending key retries and a queued connect so a logout is not undone by a queued
        // reconnect.
        handler.removeMessages(ImMessageHandler.WHAT_REQUEST_KEY);
        handler.removeMessages(ImMessageHandler.WHAT_CONNECT_TCP);
        keyRequest = null;
        userId = 0L;
        imKey = "";
        if (null != tcpConnection) {
            TcpConnection tcp = tcpConnection;
            tcpConnection = null;
            tcp.close();
        }
        imKey = null;
    }

    /**
     * Called from CoreService's timer; sends the location as a keepalive only while logged in. A
     * missing connection resets loggedIn instead of sending.
     */
    public void sendHeartbeat() {
        Logger.log("" + loggedIn);
        if (loggedIn) {
            if (null == tcpConnection) {
                loggedIn = false;
            } else {
                // The heartbeat packet uses message id 0 and user id 0, with content made of "|"
                // plus the location JSON.
                ChatTCPData data = new ChatTCPData(0L, 0L, "|" + buildLocationJson());
                tcpConnection.send(data.toBytes());
                Logger.log(Logger.describe(data));
            }
        }
    }

}
