/*
 * Forwards whether the request succeeded, together with its chat message, to
 * ChatManager.updateSendStatus; nothing else from the response is used.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

class RecallCallback implements ResponseCallback {
    final ChatManager manager;
    final ChatMessage request;

    RecallCallback(ChatManager manager, ChatMessage message) {
        this.manager = manager;
        this.request = message;
    }

    @Override
    public void onResponse(Response response) {
        manager.updateSendStatus(response.isSuccess(), request);
    }
}
