/*
 * Callback through which NotifyManager hands room_notice chat messages to its single registered
 * receiver.
 */
package com.brireza.TripleFight.module.push2;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

public interface MessageListener {

    void onSystemMessage(ChatMessage message);
}
