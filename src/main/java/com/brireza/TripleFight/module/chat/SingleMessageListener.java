/*
 * Callback interface for one message with its isNew flag, shaped like the onMessage method of
 * MessageListener.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

public interface SingleMessageListener {
    void onMessage(boolean isNew, ChatMessage chatMessage);
}
