/*
 * Handles a close click on a chat popup card. It removes the card from the popup queue and, unlike
 * CancelListener, deletes no stored notice.
 */
package com.brireza.TripleFight.module.j.notify;

import android.view.View;

import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;

class DismissListener implements View.OnClickListener {

    final ChatCallback callback;
    final MessageCardView card;

    DismissListener(ChatCallback callback, MessageCardView view) {
        this.callback = callback;
        this.card = view;
    }

    @Override
    public void onClick(View v) {
        PopupManager.getInstance().removeMessage(card);
    }
}
