package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.core.net.Response;
import com.brireza.TripleFight.core.net.ResponseCallback;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

/**
 * Result of a voice upload: success gives the local copy its server message id, failure marks it
 * failed.
 */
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
            // The result must be a GiftResponse or the cast throws.
            GiftResponse response2 = (GiftResponse) response.getResult();
            this.handler.owner.sendLocalMessage(this.message,
                    response2.getMsgId());
        } else {
            this.handler.owner.markMessageFailed(this.message);
        }
    }
}
