/*
 * Handles a confirm click on the command dialog. It closes the dialog, then passes the button's
 * command and data, with the notice id, to the media module.
 */
package com.brireza.TripleFight.module.j.notify;

import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.CommonDialog;
import com.brireza.TripleFight.module.j.message.ActionButton;

class ConfirmListener implements View.OnClickListener {

    final CommandNotifyHandler handler;
    final ActionButton button;

    ConfirmListener(CommandNotifyHandler handler, ActionButton button) {
        this.handler = handler;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        CommonDialog.dismissDialog();
        // The dialog is already dismissed when the command runs, and the last argument passed is
        // true.
        ModuleRegistry.getMediaModule().handleCommand(button.getCmd(), button.getData(), handler.bean.id, true);
    }
}
