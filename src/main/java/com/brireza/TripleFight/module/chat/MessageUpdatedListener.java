/*
 * Callback interface that NotifyUpdatedTask calls for each message announced as updated.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

public interface MessageUpdatedListener {
    void onMessageUpdated(ChatMessage chatMessage);
}
