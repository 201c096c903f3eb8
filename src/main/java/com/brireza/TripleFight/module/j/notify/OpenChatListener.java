/*
 * Handles an open click on a chat popup card. It opens ChatDialog for the owner's uid over
 * App.serviceContext, then removes the card.
 */
package com.brireza.TripleFight.module.j.notify;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;
import com.brireza.TripleFight.ui.utils.ChatDialog;

class OpenChatListener implements View.OnClickListener {

    final ChatCallback callback;
    final MessageCardView card;

    OpenChatListener(ChatCallback callback, MessageCardView view) {
        this.callback = callback;
        this.card = view;
    }

    @Override
    public void onClick(View v) {
        try {
            // serviceContext must be a FragmentActivity. Otherwise the cast throws, the exception
            // is swallowed and the card stays on screen.
            ChatDialog.show((FragmentActivity) App.serviceContext, Long.valueOf(callback.owner.getUid()));
            PopupManager.getInstance().removeMessage(card);
        } catch (Exception ex) {
        }
    }
}
