package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.core.net.Response;
import com.brireza.TripleFight.core.net.ResponseCallback;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

/**
 * Result of a picture upload: success gives the local copy its server message id, failure marks it
 * failed.
 */
class PicMessageCallback implements ResponseCallback {
    final MessageHandler handler;
    final ChatMessage message;

    PicMessageCallback(MessageHandler handler, ChatMessage msg) {
        this.handler = handler;
        this.message = msg;
    }

    @Override
	public void onResponse(final Response response) {
        if (response.isSuccess()) {
            // The result must be a GiftResponse or the cast throws.
            GiftResponse giftResponse = (GiftResponse) response.getResult();
            this.handler.owner.sendLocalMessage(this.message, giftResponse.getMsgId());
        } else {
            this.handler.owner.markMessageFailed(this.message);
        }
    }
}
