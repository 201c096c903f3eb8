/*
 * On a payload message, asks the user center module to join the room named by the message's new
 * tag. RejoinRoomCallback handles the response, bound to the same fragment.
 */
package com.brireza.TripleFight.ui.chatroom;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.chat.message.TagMessage;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatPayloadListener;

/**
 * room_change 消息：进入新的聊天室
 */
class ChatEventHandler implements ChatPayloadListener {
    final ChatRoomFragment fragment;

    ChatEventHandler(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPayload(TagMessage msg) {
        ModuleRegistry.getUserCenterModule().joinRoom(msg.getNewTag(), new RejoinRoomCallback(fragment));
    }
}
