/*
 * Disarms the chat room activity's exit confirmation when a broadcast carries the reason
 * "homekey". Any other reason leaves it as it is.
 */
package com.brireza.TripleFight.ui.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 按下Home键（系统关闭对话框广播）后，取消“再按一次退出”
 */
class CloseDialogReceiver extends BroadcastReceiver {
    final ChatRoomActivity activity;

    CloseDialogReceiver(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant means a missing extra, which is null, simply fails the
        // test.
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            activity.exitArmed = false;
        }
    }
}
