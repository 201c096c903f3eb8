/*
 * Handler that drives the fade cycle for a ChatViewLayout. FADE_OUT starts fading the oldest
 * message that is not already fading, and REMOVE_ITEM removes the view at index 0 of the message
 * container.
 */
package com.brireza.TripleFight.module.msgview.chatview;

import android.os.Handler;
import android.os.Message;

import com.juxin.mumu.bean.log.Logger;

class ChatViewHandler extends Handler {

    static final int FADE_OUT = 0;
    static final int REMOVE_ITEM = 1;

    final ChatViewLayout layout;

    ChatViewHandler(ChatViewLayout l) { layout = l; }

    @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case FADE_OUT:
                layout.fadeOutFirstMessage();
                break;
            case REMOVE_ITEM:
                Logger.log("");
                // The empty check stops removeViewAt from being called with an index that does not
                // exist.
                if (layout.messageContainer.getChildCount() == 0) return;
                layout.messageContainer.removeViewAt(0);
                break;
        }
    }
}
