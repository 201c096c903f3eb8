/*
 * Receives a bitmap that Picasso loads and passes it to the activity's savePhoto. Each instance
 * adds itself to a static set when built and leaves it on success or failure.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

class AlbumBitmapTarget implements Target {
    /** Picasso holds targets weakly: each stays here until answered. */
    static final Set<AlbumBitmapTarget> pending = new HashSet<AlbumBitmapTarget>();
    final AlbumItemClickListener listener;

    AlbumBitmapTarget(AlbumItemClickListener listener) {
        this.listener = listener;
        pending.add(this);
    }

    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        pending.remove(this);
        // The set entry is dropped before savePhoto runs, so the target is released even if saving
        // throws.
        listener.activity.savePhoto(bitmap);
    }

    public void onBitmapFailed(Drawable errorDrawable) {
        pending.remove(this);
    }

    public void onPrepareLoad(Drawable placeHolderDrawable) {}
}
