/*
 * Tap handler for the lone image of a one-photo PhotoGridView: it opens an ImageGalleryDialog over
 * the grid's photo list, starting at index 0.
 */
package com.brireza.TripleFight.ui.personalcenter.actions;

import android.view.View;

import com.brireza.TripleFight.module.baseui.ImageGalleryDialog;

class PhotoFirstClickListener implements View.OnClickListener {
    final PhotoGridView grid;

    PhotoFirstClickListener(PhotoGridView grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(View view) {
        new ImageGalleryDialog(
                grid.getContext(),
                grid.photos,
                0,
                false
        ).showContent();

    }
}
