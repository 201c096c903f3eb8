/*
 * Builds special emoji cells; the delete cell's null code makes Emoji.isDelete return true.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import com.brireza.TripleFight.R;

/**
 * 表情面板里的特殊项.
 */
public class EmojiFactory {

    /** 每页最后的删除键 */
    public static Emoji deleteItem() {
        return new Emoji(null, R.drawable.emoji_delete);
    }
}
