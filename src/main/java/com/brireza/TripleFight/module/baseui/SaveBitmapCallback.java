/*
 * Picasso target that hands the loaded image of the current gallery page to saveBitmapToSd. A
 * failed load only drops the target from the pending set and saves nothing.
 */
package com.brireza.TripleFight.module.baseui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

class SaveBitmapCallback implements Target {

    /** Picasso holds targets weakly: each stays here until answered. */
    static final Set<SaveBitmapCallback> pending = new HashSet<SaveBitmapCallback>();

    final SaveMenuItemListener menuListener;

    SaveBitmapCallback(SaveMenuItemListener l) {
        menuListener = l;
        pending.add(this);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // Removed before saving, so the target is released even if saving throws.
        pending.remove(this);
        menuListener.gallery.saveBitmapToSd(bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        pending.remove(this);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
