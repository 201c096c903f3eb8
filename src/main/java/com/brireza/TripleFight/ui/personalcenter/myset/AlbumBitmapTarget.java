package com.brireza.TripleFight.ui.personalcenter.myset;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.b.a.aq;
import com.b.a.bi;

class AlbumBitmapTarget implements bi {
    final AlbumItemClickListener listener;

    AlbumBitmapTarget(AlbumItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * When the bitmap arrives it goes straight to the activity's savePhoto. The two Drawable
     * callbacks do nothing.
     */
    public void a(Bitmap bitmap, aq loadedFrom) {
        listener.activity.savePhoto(bitmap);
    }

    public void a(Drawable errorDrawable) {}

    public void b(Drawable placeHolderDrawable) {}
}
