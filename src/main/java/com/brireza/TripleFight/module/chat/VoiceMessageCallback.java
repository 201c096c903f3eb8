/*
 * Callback for a voice send started by MessageHandler code 6. It reaches ChatManager through the
 * handler's owner, passing the GiftResponse message id to onMessageSent on success and calling
 * markFailed otherwise.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

class VoiceMessageCallback implements ResponseCallback {
    final MessageHandler handler;
    final ChatMessage message;

    VoiceMessageCallback(MessageHandler h2, ChatMessage msg) {
        this.handler = h2;
        this.message = msg;
    }

    @Override
	public void onResponse(final Response response) {
        if (response.isSuccess()) {
            // Assumes the data of a successful response is a GiftResponse; anything else throws
            // ClassCastException.
            GiftResponse response2 = (GiftResponse) response.getData();
            this.handler.owner.onMessageSent(this.message,
                    response2.getMsgId());
        } else {
            this.handler.owner.markFailed(this.message);
        }
    }
}
