/*
 * Callback interface that NotifyReceivedTask calls for each message announced as received.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

public interface MessageReceivedListener {
    void onMessageReceived(ChatMessage chatMessage);
}
