/*
 * Callback that reports the stored DeleteMessage to ChatManager.notifyMessage, with the channel id
 * and key, once the response arrives.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.chat.message.DeleteMessage;

class RoomMessageCallback implements ResponseCallback {
	final ChatManager owner;
	final String channelId;
	final String key;
	final DeleteMessage request;

	RoomMessageCallback(ChatManager manager, final String channelid,
			final String key, final DeleteMessage msg) {
		owner = manager;
		channelId = channelid;
		this.key = key;
		request = msg;
	}

	@Override
	public void onResponse(final Response response) {
		// Runs on both success and failure, and the response's success becomes the isNew flag, so
		// listeners can tell the two apart only by that flag. The key fills the argument that
		// MessageHandler fills with a whisper id.
		owner.notifyMessage(channelId, key, response.isSuccess(), request);
	}
}
