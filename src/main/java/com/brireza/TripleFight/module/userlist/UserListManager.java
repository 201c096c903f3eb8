package com.brireza.TripleFight.module.userlist;

/**
 * 最近联系人列表的分页位置: 服务器返回的最后一条消息id.
 */
public class UserListManager {
    private static UserListManager instance = null;

    private long lastMsgId = 0;

    public static synchronized UserListManager getInstance() {
        if (instance == null) {
            instance = new UserListManager();
        }
        return instance;
    }

    public long getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }
}
