/*
 * Callback for a single boolean chat state change.
 */
package com.brireza.TripleFight.module.chat;

public interface ChatStateListener {

    void onStateChanged(boolean state);
}
