/*
 * Handles a click on the cancel action of a single-button command card. It deletes the stored
 * notice through the binding module, then removes the card from the popup queue.
 */
package com.brireza.TripleFight.module.j.notify;

import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;

class CancelListener implements View.OnClickListener {

    final CommandNotifyHandler handler;
    final MessageCardView card;

    CancelListener(CommandNotifyHandler handler, MessageCardView view) {
        this.handler = handler;
        this.card = view;
    }

    @Override
    public void onClick(View v) {
        // When the id is 0, the delete is skipped, but the card is still removed.
        if (handler.bean.id != 0) {
            ModuleRegistry.getBindingModule().deleteNotify(handler.bean.id);
        }

        PopupManager.getInstance().removeMessage(card);
    }
}
