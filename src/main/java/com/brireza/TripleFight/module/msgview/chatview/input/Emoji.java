/*
 * Mutable pair of an emoji code and its image resource, used both for real emojis and for the
 * delete cell.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

/**
 * 一个表情: 代码和图片. 代码为空的是删除键.
 */
public class Emoji {
    public String text;
    public int resId;

    public Emoji(String text, int resId) {
        this.text = text;
        this.resId = resId;
    }

    public boolean isDelete() {
        return text == null;
    }
}
