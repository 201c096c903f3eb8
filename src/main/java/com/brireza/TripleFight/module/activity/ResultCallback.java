package com.brireza.TripleFight.module.activity;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

/**
 * Fired at most once per key by ActivityApi.notifyCallback, which then drops it.
 */
public interface ResultCallback {
    void onResult(boolean result, ChatMessage data);
}
