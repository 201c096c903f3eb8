/*
 * Listener for single messages, message batches and removed batches, each with the isNew flag that
 * the ChatManager notify tasks pass through.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

import java.util.List;

public interface MessageListener {
    void onMessage(boolean isNew, ChatMessage chatMessage);

    void onMessages(boolean isNew, List list);

    void onMessagesRemoved(boolean isNew, List list);
}
