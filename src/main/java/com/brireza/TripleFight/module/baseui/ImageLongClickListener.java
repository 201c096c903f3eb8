/*
 * Long-pressing a remote gallery page opens the save menu and consumes the event by returning
 * true.
 */
package com.brireza.TripleFight.module.baseui;

import android.view.View;

 class ImageLongClickListener implements View.OnLongClickListener {

    final ImageGalleryDialog gallery;

    ImageLongClickListener(ImageGalleryDialog g) {
        gallery = g;
    }

    public boolean onLongClick(View v) {
        gallery.showSaveMenu();

        return true;
    }
}
