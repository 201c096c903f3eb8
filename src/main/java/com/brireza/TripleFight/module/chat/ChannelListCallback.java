/*
 * Response callback that parses a channel-list response through its ChatManager and passes any
 * resulting messages to the listeners tagged with the stored key.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

import java.util.List;

class ChannelListCallback implements ResponseCallback {
    final ChatManager owner;
    final String key;

    ChannelListCallback(ChatManager manager, final String key) {
        this.owner = manager;
        this.key = key;
    }

    @Override
	public void onResponse(final Response response) {
        List<ChatMessage> msgs = this.owner.parseMessages(response);
        // A null list from parseMessages means nothing is sent on. Otherwise the whisper id is
        // null and isNew is true.
        if (msgs != null) {
            this.owner.notifyMessagesWithTag(this.key, null, true, msgs);
        }
    }
}
