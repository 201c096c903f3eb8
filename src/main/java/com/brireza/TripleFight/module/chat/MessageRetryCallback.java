/*
 * Callback for a resent message. On success it passes the message id from the GiftResponse to
 * ChatManager.onMessageSent, and on any failure it marks the message failed.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

class MessageRetryCallback implements ResponseCallback {
	final ChatManager owner;
	final ChatMessage message;

	MessageRetryCallback(final ChatManager manager, final ChatMessage msg) {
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
