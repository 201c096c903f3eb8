/*
 * Click handler that first hides the adapter's user card and then calls start on the adapter's
 * userCard.
 */
package com.brireza.TripleFight.module.msgview.chatview;

import android.view.View;

class ChatInputClickListener implements View.OnClickListener {

    final ChatAdapter adapter;

    ChatInputClickListener(ChatAdapter ca) {
        adapter = ca;
    }

    @Override
    public void onClick(View v) {
        adapter.hideUserCard();
        adapter.userCard.start();
    }
}
