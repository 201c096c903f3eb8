package com.brireza.TripleFight.module.baseui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.b.a.aq;
import com.b.a.bi;

/**
 * Only the bitmap callback acts. The placeholder and error callbacks are empty, so a failed load
 * saves nothing and shows no toast.
 */
class SaveBitmapCallback implements bi {

    final SaveMenuItemListener menuListener;

    SaveBitmapCallback(SaveMenuItemListener l) {
        menuListener = l;
    }

    @Override
    public void a(Bitmap bitmap, aq loadedFrom) {
        menuListener.gallery.saveBitmapToSd(bitmap);
    }

    @Override
    public void a(Drawable placeHolderDrawable) {

    }

    @Override
    public void b(Drawable errorDrawable) {

    }
}
