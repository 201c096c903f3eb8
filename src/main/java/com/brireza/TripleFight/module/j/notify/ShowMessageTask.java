/*
 * A runnable that CommandNotifyHandler posts to the EventBus for single-button notices. When run,
 * it adds the prepared card to the popup queue.
 */
package com.brireza.TripleFight.module.j.notify;

import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;

class ShowMessageTask implements Runnable {

    final CommandNotifyHandler handler;
    final MessageCardView card;

    ShowMessageTask(CommandNotifyHandler handler, MessageCardView view) {
        this.handler = handler;
        this.card = view;
    }

    @Override
    public void run() {
        PopupManager.getInstance().addMessage(card);
    }
}
