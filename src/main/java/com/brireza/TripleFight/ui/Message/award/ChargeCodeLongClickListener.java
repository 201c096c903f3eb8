/*
 * Copies the award code shown in the charge dialog to the system clipboard on long press and
 * toasts a confirmation.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;

import com.juxin.mumu.bean.utils.ToastUtils;

class ChargeCodeLongClickListener implements View.OnLongClickListener {
    /**
     * The dialog and its code field are reached through the status callback that created this
     * listener.
     */
    final ChargeAwardStatusCallback statusCallback;

    ChargeCodeLongClickListener(ChargeAwardStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    @Override
    public boolean onLongClick(View v) {
        // Older platforms use the legacy text clipboard API
        if (Build.VERSION.SDK_INT <= 11) {
            ((ClipboardManager) statusCallback.dialog.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                    .setText(statusCallback.dialog.codeInput.getText().toString());
        } else {
            ((android.content.ClipboardManager) statusCallback.dialog.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText(null, statusCallback.dialog.codeInput.getText().toString()));
        }
        ToastUtils.show("已复制到剪贴板");
        // Returning false leaves the long click unconsumed, so the view may still run its default
        // long-click handling.
        return false;
    }
}
