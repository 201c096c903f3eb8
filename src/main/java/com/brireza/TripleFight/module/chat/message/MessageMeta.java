package com.brireza.TripleFight.module.chat.message;

/**
 * Holds a time, a tag, a chat type and a target id. This class defines no getters for them.
 */
public class MessageMeta {
    private long time;
    private String tag;
    private String chatType;
    private long targetId;

    public void setTime(long l) {
        this.time = l;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }
}
