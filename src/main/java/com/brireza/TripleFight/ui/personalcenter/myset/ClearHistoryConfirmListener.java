package com.brireza.TripleFight.ui.personalcenter.myset;

import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.CommonDialog;

class ClearHistoryConfirmListener implements View.OnClickListener {
    final ClearHistoryView owner;

    ClearHistoryConfirmListener(ClearHistoryView owner) {
        this.owner = owner;
    }

    /**
     * The dialog is dismissed before the clear starts. DeleteResultListener receives the outcome of
     * the local clear; the server's clear is not waited for.
     */
    public void onClick(View v) {
        CommonDialog.dismissDialog();
        ModuleRegistry.getBindingModule().clearHistory(new DeleteResultListener(ClearHistoryConfirmListener.this));
        // 服务器上的聊天记录也清空
        ModuleRegistry.getMessageModule().clearAllMessages(null);
    }
}
