/*
 * init must run first: it creates the main-thread handler, registers this module with
 * MessageCenter and asks the server for recent contacts. Database results arrive in onResult and
 * are forwarded to ChatMessageHandler. The server's contact list comes back through
 * RecentUserListCallback to onWhisperListLoaded. The other methods hand SQL text or ids to
 * MessageCenter or NotifyDb and return without waiting.
 */
package com.brireza.TripleFight.module.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.brireza.TripleFight.chat.datacenter.MessageCenter;
import com.brireza.TripleFight.chat.datacenter.ResultCallback;
import com.brireza.TripleFight.db.notify.NotifyBean;
import com.brireza.TripleFight.db.notify.NotifyDb;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.message.element.ReservedUid;
import com.brireza.TripleFight.module.userlist.UserListManager;
import com.brireza.TripleFight.modules.BaseModule;
import com.brireza.TripleFight.network.api.ApiEndpoint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表: 私聊会话(fletter)和其它会话(fother)的列表, 以及系统通知的保存.
 */
public class MessageListModule extends BaseModule implements ResultCallback {

    /** 私聊会话, 每个会话的最后一条消息 */
    private List<ChatMessage> whisperList = new ArrayList<ChatMessage>();

    private Handler handler = null;

    @Override
    public void init() {
        handler = new ChatMessageHandler(this);
        MessageCenter.getInstance().addListener(this);
        getRecentlyUserList();
    }

    /**
     * 数据库线程的结果转到主线程的 ChatMessageHandler.
     */
    @Override
    public void onResult(int what, boolean result, Bundle data) {
        // The boolean result travels in obj and the bundle in data, while what keeps the caller's
        // code so the handler can tell requests apart.
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = result;
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * 向服务器请求最近联系人, 结果存入私聊会话表.
     */
    public void getRecentlyUserList() {
        Map<String, Object> postBody = new LinkedHashMap<String, Object>();
        // Sends the last message id that UserListManager holds, as last_msgid.
        postBody.put("last_msgid", UserListManager.getInstance().getLastMsgId());
        reqPostNoCache(ApiEndpoint.getRecentlyUserList, postBody, new RecentUserListCallback(this), null);
    }

    public void onWhisperListLoaded(boolean result, List list) {
        // A failed or null result keeps the previous list.
        if (result && list != null) {
            whisperList = list;
        }
    }

    /**
     * 私聊会话列表, num 是未读(状态10)消息数, 最近的在前.
     */
    public void queryLetterList() {
        // The subquery runs for each row, matching fmessage.whisperID to fletter.userid;
        // queryOthers does the same with fother.otherid.
        MessageCenter.getInstance().sendRequest("select fletter.*, (select count(*) from fmessage where fmessage.whisperID = fletter.userid and fmessage.status = 10) as num from fletter order by last_time desc");
    }

    /**
     * 其它会话列表, num 是未读(状态10)消息数, 最近的在前.
     */
    public void queryOthers() {
        MessageCenter.getInstance().sendSqlTask("select fother.*, (select count(*) from fmessage where fmessage.whisperID = fother.otherid and fmessage.status = 10) as num from fother order by last_time desc");
    }

    /**
     * 保留的系统uid的会话在其它会话表(fother)里.
     */
    public boolean isBound(long uid) {
        for (ReservedUid reserved : ReservedUid.values()) {
            if (reserved.uid == uid) return true;
        }
        return false;
    }

    /**
     * 清空私聊记录, 结果交给 listener.
     */
    public void clearHistory(ChatStateListener listener) {
        // ClearHistoryCallback reposts the boolean result through EventBus before the listener
        // sees it.
        MessageCenter.getInstance().sendStringWithCallback(ChatType.whisper.toString(), new ClearHistoryCallback(listener));
    }

    public void saveNotify(NotifyBean bean) {
        NotifyDb.getInstance().insert2(bean);
    }

    public void deleteNotify(long id) {
        // Marks the notification with markDealed rather than removing its row here.
        NotifyDb.getInstance().markDealed(id);
    }

    /**
     * 删除与该用户的会话和消息.
     */
    public void deleteMessage(long uid) {
        // The second argument is false for reserved system uids and true for every other uid.
        MessageCenter.getInstance().sendUserDelete(uid, !isBound(uid));
    }

    /**
     * 打开了与该用户的聊天: 未读消息记为已读.
     */
    public void touchUser(long uid) {
        MessageCenter.getInstance().sendChannelUser(null, uid);
    }
}
