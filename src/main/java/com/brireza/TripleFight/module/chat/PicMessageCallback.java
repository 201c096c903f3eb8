/*
 * Callback for a picture send started by MessageHandler code 6. It reaches ChatManager through the
 * handler's owner, reporting the returned message id on success or marking the message failed
 * otherwise.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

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
            // Assumes the data of a successful response is a GiftResponse; anything else throws
            // ClassCastException.
            GiftResponse giftResponse = (GiftResponse) response.getData();
            this.handler.owner.onMessageSent(this.message, giftResponse.getMsgId());
        } else {
            this.handler.owner.markFailed(this.message);
        }
    }
}
