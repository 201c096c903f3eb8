/*
 * Opens the album activity's save menu on a long press and returns true, which consumes the event
 * so no ordinary click follows.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.view.View;

class AlbumLongClickListener implements View.OnLongClickListener {
    final OtherAlbumAct activity;

    AlbumLongClickListener(OtherAlbumAct activity) {
        this.activity = activity;
    }

    public boolean onLongClick(View v) {
        activity.showSaveMenu();
        return true;
    }
}
