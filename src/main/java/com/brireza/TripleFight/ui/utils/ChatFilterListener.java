/*
 * Message handler for ChatDialog whose item-message and long-press hooks both return false for
 * every message, leaving both events unhandled by the dialog.
 */
package com.brireza.TripleFight.ui.utils;

import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatMessageHandler;

class ChatFilterListener implements ChatMessageHandler {
    final ChatDialog dialog;

    ChatFilterListener(ChatDialog dialog) {
        this.dialog = dialog;
    }

    public boolean onItemMessage(ChatMessage message, boolean isHistory) {
        return false;
    }

    public boolean onItemLongPress(ChatMessage message) {
        return false;
    }


}
