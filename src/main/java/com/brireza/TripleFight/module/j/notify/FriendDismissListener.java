/*
 * Handles a close click on a friend popup card; it removes the card from the popup queue and
 * changes no counts or stored notices.
 */
package com.brireza.TripleFight.module.j.notify;

import android.view.View;

import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;

class FriendDismissListener implements View.OnClickListener {

    final FriendCallback callback;
    final MessageCardView card;

    FriendDismissListener(FriendCallback callback, MessageCardView view) {
        this.callback = callback;
        this.card = view;
    }

    @Override
    public void onClick(View v) {
        PopupManager.getInstance().removeMessage(card);
    }
}
