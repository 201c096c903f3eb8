/*
 * A CommonDialog that LoginConflictDialogHelper builds for its account notices, keeping a
 * reference back to that helper.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.content.Context;

import com.brireza.TripleFight.module.baseui.CommonDialog;

class ConfirmDialog extends CommonDialog
{
    final LoginConflictDialogHelper owner;

    public ConfirmDialog(LoginConflictDialogHelper logincflthelper, Context context)
    {
        super(context);
        owner = logincflthelper;
    }
}
