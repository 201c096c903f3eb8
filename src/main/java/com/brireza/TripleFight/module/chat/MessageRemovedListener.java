/*
 * Callback interface that NotifyRemovedTask calls for each message announced as removed.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

public interface MessageRemovedListener {
    void onMessageRemoved(ChatMessage chatMessage);
}
