/*
 * Chat view callback for ChatDialog that shapes the message list. It adds a default greeting to an
 * empty customer-service chat and hides info messages in customer-service and system chats. Its
 * other hooks return null or false, or do nothing.
 */
package com.brireza.TripleFight.ui.utils;

import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.TextMessage;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.ChatMessageType;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatViewCallback;
import com.brireza.TripleFight.ui.chat.type.MessageType;

import java.util.List;

class ChatDialogAdapterListener implements ChatViewCallback {
    final ChatDialog dialog;

    ChatDialogAdapterListener(ChatDialog dialog) {
        this.dialog = dialog;
    }


    public BaseChatMediaItem obtainItem(BaseChatMediaItem viewItem,
                                        ChatMessage message, ChatAdapter.ChatInstance instance, boolean playInHistory) {
        return null;
    }

    public boolean onMessageChanged(boolean isAdd, ChatMessage message,  boolean isHistory) {
        return false;
    }

    public void onListAppended(boolean isAdd, List messages) {
    }

    public void onListChanged(boolean isEmpty, List messages) {
        // 客服会话无消息时插入默认客服文字
        if (MessageType.fromId(dialog.targetUserId) == MessageType.kefu && (messages == null || messages.size() < 1)) {
            TextMessage text = new TextMessage(null, String.valueOf(dialog.targetUserId), dialog.getKefuText());
            text.setSenderUid(dialog.targetUserId);
            dialog.chatLayout.getChatAdapter().appendMessage(text);
        }
    }

    public boolean isMessageEnabled(ChatMessage message) {
        // 判断消息是否进入列表
        return !(ChatMessageType.typeOf(message.getType()) == ChatMessageType.CMT_info && (
                MessageType.fromId(dialog.targetUserId) == MessageType.kefu
                        || MessageType.fromId(dialog.targetUserId) == MessageType.system));
    }
}
