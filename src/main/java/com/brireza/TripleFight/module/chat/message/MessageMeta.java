package com.brireza.TripleFight.module.chat.message;

/**
 * Holds a time and a tag. This class defines no getters for them.
 */
public class MessageMeta {
    private long time;
    private String tag;

    public void setTime(long l) {
        this.time = l;
    }

    public void setTag(String str) {
        this.tag = str;
    }
}
