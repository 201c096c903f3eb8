/*
 * Click handler in the album screen that closes the dialog currently shown, through CommonDialog's
 * static dismiss call.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.view.View;

import com.brireza.TripleFight.module.baseui.CommonDialog;

class AlbumCloseClickListener implements android.view.View.OnClickListener
{
    final AlbumActivity activity;

    AlbumCloseClickListener(AlbumActivity albumactivity)
    {
        activity = albumactivity;
    }

    @Override
    public void onClick(View view)
    {
        CommonDialog.dismissDialog();
    }
}
