/*
 * Click handler that hides the adapter's user card, whichever view was clicked.
 */
package com.brireza.TripleFight.module.msgview.chatview;

import android.view.View;

class ChatClickListener implements View.OnClickListener {

    final ChatAdapter adapter;

    ChatClickListener(ChatAdapter ca) { adapter = ca; }

    @Override public void onClick(View v) {
        adapter.hideUserCard();
    }
}
