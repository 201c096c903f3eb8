/*
 * Callback for a sent message. On success it reports the GiftResponse message id through
 * onMessageSent, and otherwise it marks the message failed, with the same steps as
 * MessageRetryCallback.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

class MessageSendCallback implements ResponseCallback {
	final ChatManager owner;
	final ChatMessage message;

	MessageSendCallback(final ChatManager manager, final ChatMessage msg) {
		owner = manager;
		message = msg;
	}

	@Override
	public void onResponse(final Response response) {
		if (response.isSuccess()) {
			// Assumes the data of a successful response is a GiftResponse; anything else throws
			// ClassCastException.
			final GiftResponse res = (GiftResponse) response.getData();
			owner.onMessageSent(message, res.getMsgId());
		} else {
			owner.markFailed(message);
		}
	}
}
