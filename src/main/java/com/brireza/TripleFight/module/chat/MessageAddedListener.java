/*
 * Callback interface that MessageDispatcher calls, through NotifyAddedTask, for each message
 * announced as added.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

public interface MessageAddedListener {
    void onMessageAdded(ChatMessage chatMessage);
}
