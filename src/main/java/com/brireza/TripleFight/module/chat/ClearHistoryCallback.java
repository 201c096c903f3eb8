package com.brireza.TripleFight.module.chat;

import android.os.Bundle;

import com.juxin.mumu.bean.event.EventBus;
import com.brireza.TripleFight.chat.datacenter.ResultCallback;

/**
 * Hands the result of clearing the chat history to the listener on the main thread.
 */
class ClearHistoryCallback implements ResultCallback {
    final ChatStateListener listener;

    ClearHistoryCallback(ChatStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(int what, final boolean result, Bundle data) {
        EventBus.getInstance().post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(result);
            }
        });
    }
}
