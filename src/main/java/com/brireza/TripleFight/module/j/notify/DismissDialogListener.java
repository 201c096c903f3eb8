/*
 * Handles a cancel click on the command dialog; it only dismisses the dialog and deletes no stored
 * notice.
 */
package com.brireza.TripleFight.module.j.notify;

import android.view.View;

import com.brireza.TripleFight.module.baseui.CommonDialog;

class DismissDialogListener implements View.OnClickListener {

    final CommandNotifyHandler handler;

    DismissDialogListener(CommandNotifyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        CommonDialog.dismissDialog();
    }
}
