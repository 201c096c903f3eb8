/*
 * Response callback holding its ChatManager; on success it casts the response data to
 * GiftResponse, and a failed response gets no handling.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class EmptyResultCallback implements ResponseCallback {
    final ChatManager owner;

    EmptyResultCallback(ChatManager manager) {
        this.owner = manager;
    }

    @Override
	public void onResponse(final Response response) {
        if (response.isSuccess()) {
            // The cast throws ClassCastException if the data is not a GiftResponse.
            GiftResponse giftResponse = (GiftResponse) response.getData();
        }
    }
}
