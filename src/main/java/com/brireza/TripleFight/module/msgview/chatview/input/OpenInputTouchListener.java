/*
 * Calls the bar's openInput when a finger lifts off the text field.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.view.MotionEvent;
import android.view.View;

    class OpenInputTouchListener implements View.OnTouchListener {

        final ChatGiftBar bar;

        OpenInputTouchListener(ChatGiftBar chatInputBar) {
            super();
            bar = chatInputBar;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_UP)
            {
                bar.openInput();
            }
            // Returning false leaves the event unconsumed, so the EditText still handles focus,
            // cursor and keyboard itself.
            return false;
        }
    }
