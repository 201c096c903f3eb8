/*
 * Handles the gallery's save menu: picking the first item loads the image path on screen with
 * Picasso and saves the result through a SaveBitmapCallback.
 */
package com.brireza.TripleFight.module.baseui;

import android.view.View;
import android.widget.AdapterView;

import com.squareup.picasso.Picasso;
import com.brireza.TripleFight.module.baseui.buttom.ButtomItemListener;

class SaveMenuItemListener implements ButtomItemListener {


    final ImageGalleryDialog gallery;

    SaveMenuItemListener(ImageGalleryDialog g) {
        gallery = g;
    }

    /**
     * Plain clicks are ignored; only list item picks act.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        switch (position) {
            // Position 0 is the only item that showSaveMenu adds.
            case 0:
                Picasso.with(gallery.context).load((String) gallery.imagePaths.get(gallery.currentIndex))
                        .into(new SaveBitmapCallback(this));
                break;
        }
    }
}
