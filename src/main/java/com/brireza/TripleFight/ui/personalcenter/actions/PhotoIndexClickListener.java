/*
 * Tap handler for one cell of a multi-photo PhotoGridView: it opens an ImageGalleryDialog over the
 * grid's whole photo list, starting at the index captured when the cell was bound. For example,
 * the third cell opens at 2.
 */
package com.brireza.TripleFight.ui.personalcenter.actions;

import android.view.View;

import com.brireza.TripleFight.module.baseui.ImageGalleryDialog;

class PhotoIndexClickListener implements View.OnClickListener {
    final PhotoGridView grid;
    final int index;

    PhotoIndexClickListener(PhotoGridView grid, int index) {
        this.grid = grid;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        new ImageGalleryDialog(
                grid.getContext(),
                grid.photos,
                index,
                false
        ).showContent();
    }
}
