/*
 * Scrolls the bar's chat list to the bottom; openInput posts it with a 500 ms delay.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

    class ScrollToBottomRunnable implements Runnable {

        final ChatGiftBar bar;

        ScrollToBottomRunnable(ChatGiftBar chatInputBar) {
            super();
            bar = chatInputBar;
        }

        @Override
        public void run() {
            bar.getChatInstance().adapter.scrollToBottom();
        }
    }
