/*
 * Value object for one message-center entry; the four fields are set once in the constructor and
 * are only read through getters.
 */
package com.brireza.TripleFight.module.message;

/**
 * 消息中心的一项入口: 编号、标题、说明和图标.
 */
public class MessageEntry {
    private int id;
    private String title;
    private String desc;
    private int icon;

    public MessageEntry(int id, String title, String desc, int icon) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getIcon() {
        return icon;
    }
}
