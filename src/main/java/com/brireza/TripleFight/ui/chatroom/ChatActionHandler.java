/*
 * When an @ message arrives, shows a fixed hint on the fragment's onlineItem. Nothing from the
 * message itself is used.
 */
package com.brireza.TripleFight.ui.chatroom;

import com.brireza.TripleFight.module.chat.message.TextAtMessage;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatActionListener;

/**
 * 别人@我时在广播栏显示提示
 */
class ChatActionHandler implements ChatActionListener {
    final ChatRoomFragment fragment;

    ChatActionHandler(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(TextAtMessage msg) {
        fragment.onlineItem.showHint("有人@了你");
    }
}
