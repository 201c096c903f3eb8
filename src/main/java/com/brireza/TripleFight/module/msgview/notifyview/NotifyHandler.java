/*
 * Drives NotifyViewLayout's scrolling loop: each message 0 advances the strip one step, and while
 * scrollStep reports more to go, startScroll queues the next message.
 */
package com.brireza.TripleFight.module.msgview.notifyview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class NotifyHandler extends Handler {
    final NotifyViewLayout owner;

    public NotifyHandler(NotifyViewLayout owner, Looper looper) {
        super (looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                if (owner.scrollStep ()) {
                    owner.startScroll ();
                }

                break;
            }
            default: {
                break;
            }
        }
    }
}
