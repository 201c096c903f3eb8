/*
 * Click handler for the clear-history view that closes the dialog currently shown, through
 * CommonDialog's static dismiss call.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.view.View;

import com.brireza.TripleFight.module.baseui.CommonDialog;

class DismissDialogClickListener implements android.view.View.OnClickListener
{
    final ClearHistoryView owner;

    DismissDialogClickListener(ClearHistoryView clearhistoryview)
    {
        owner = clearhistoryview;
    }

    @Override
    public void onClick(View view)
    {
        CommonDialog.dismissDialog();
    }
}
