/*
 * On dismiss, removes the dialog's target id, as a string, from the media module. This pairs with
 * the setChatTag call made in ChatDialog.show.
 */
package com.brireza.TripleFight.ui.utils;

import android.content.DialogInterface;

import com.brireza.TripleFight.modules.ModuleRegistry;

class ChatDialogDismissListener implements DialogInterface.OnDismissListener {
    final ChatDialog dialog;

    ChatDialogDismissListener(ChatDialog dialog) {
        this.dialog = dialog;
    }

    public void onDismiss(DialogInterface dialog1) {
        ModuleRegistry.getMediaModule().removeUser(String.valueOf(dialog.targetUserId));
    }
}
