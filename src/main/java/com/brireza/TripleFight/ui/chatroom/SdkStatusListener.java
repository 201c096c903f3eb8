/*
 * Ties the game screen's lifecycle to the chat room. When a game activity attaches, the activity's
 * payment state is reset. When it detaches, the chat room fragment reloads the room.
 */
package com.brireza.TripleFight.ui.chatroom;

import android.app.Activity;

import com.brireza.TripleFight.callback.ActivityListener;

/**
 * 游戏页面打开时离开聊天室，游戏页面关闭后重新进入聊天室
 */
class SdkStatusListener implements ActivityListener {
    final ChatRoomActivity activity;

    SdkStatusListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void attach(Activity gameActivity) {
        activity.resetPayState();
    }

    @Override
    public void detach(Activity gameActivity) {
        // The reload is skipped while the chat fragment is null, and the cast assumes the fragment
        // is a ChatRoomFragment.
        if (activity.chatFragment != null) {
            ((ChatRoomFragment) activity.chatFragment).reloadChatRoom();
        }
    }
}
