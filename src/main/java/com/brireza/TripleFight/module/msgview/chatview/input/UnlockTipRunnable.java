/*
 * Sends one unlock tip into the chat through the callback's ChatAdapter; GiftSendCallback posts
 * one per unlocked gift, 500 ms later. Failures are logged, not rethrown.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import com.juxin.mumu.bean.log.Logger;

    class UnlockTipRunnable implements Runnable {
        final GiftSendCallback callback;

        final String text;

        UnlockTipRunnable(GiftSendCallback giftSendCallback, String s) {
            super();
            this.callback = giftSendCallback;
            this.text = s;
        }

        @Override
        public void run() {
            try {
                callback.adapter.sendText(text);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }
