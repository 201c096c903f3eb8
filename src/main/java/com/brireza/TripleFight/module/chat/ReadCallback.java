package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.chat.net.Response;
import com.brireza.TripleFight.chat.net.ResponseCallback;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

/**
 * Records only whether a read mark succeeded. The response data is ignored.
 */
class ReadCallback implements ResponseCallback {
    final ChatManager manager;
    final ChatMessage request;

    ReadCallback(ChatManager manager, ChatMessage message) {
        this.manager = manager;
        this.request = message;
    }

    @Override
    public void onResponse(Response response) {
        // Success and failure both go through markMessageStatus with the same message object.
        manager.markMessageStatus(response.isSuccess(), request);
    }
}
