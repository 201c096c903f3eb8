/*
 * Runnable posted by ChatRoomActivity after 2000 ms; run only asks GameSdk to prepare the game.
 */
package com.brireza.TripleFight.ui.chatroom;

import com.brireza.TripleFight.callback.GameSdk;

class ReconnectTask implements Runnable {
	final ChatRoomActivity activity;

	ReconnectTask(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GameSdk.getInstance().prepareGame();
    }
}
