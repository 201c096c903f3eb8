/*
 * Callback for sending a game-result message through ChatManager; it holds the owner and the
 * message until the response arrives.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.GameResultMessage;

/**
 * The message must be a GameResultMessage; on success it goes with the response to
 * onGameMessageSent.
 */
class ExtraMessageCallback implements ResponseCallback {
	final ChatManager owner;
	final ChatMessage message;

	ExtraMessageCallback(final ChatManager manager, final ChatMessage msg) {
		owner = manager;
		message = msg;
	}

	@Override
	public void onResponse(final Response response) {
		if (response.isSuccess()) {
			final GiftResponse res = (GiftResponse) response.getData();
			// The cast to GameResultMessage throws if the constructor was given any other
			// ChatMessage type, and the cast to GiftResponse throws if the success data is not
			// one.
			owner.onGameMessageSent((GameResultMessage) message, res);
		} else {
			// Any failed response, whatever its cause, goes to markFailed, so the message is never
			// reported as sent.
			owner.markFailed(message);
		}
	}
}
