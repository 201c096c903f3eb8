/*
 * Finishes the gift send begun in SendMessageCallback: takes the message back from the result
 * bundle under the "message" key and passes it, with the success flag, to that callback's
 * listener; the result code is ignored.
 */
package com.brireza.TripleFight.module.chat;

import android.os.Bundle;

import com.brireza.TripleFight.chat.datacenter.ResultCallback;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

class SendResultCallback implements ResultCallback {
    final SendMessageCallback owner;

    SendResultCallback(SendMessageCallback sendMessageCallback) {
        owner = sendMessageCallback;
    }

    @Override
    public void onResult(int code, boolean success, Bundle bundle) {
        ChatMessage message = (ChatMessage) bundle.getSerializable("message");
        owner.listener.onMessage(success, message);
    }
}
