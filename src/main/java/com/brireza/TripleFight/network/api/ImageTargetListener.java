package com.brireza.TripleFight.network.api;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.juxin.mumu.bean.event.EventBus;

import java.util.HashSet;
import java.util.Set;

/**
 * Wraps bitmap results in a Response and posts delivery to callback through EventBus. A failure is
 * delivered as an error response; onPrepareLoad(Drawable) does nothing.
 */
class ImageTargetListener implements Target {

    /** Picasso holds targets weakly: each stays here until answered. */
    static final Set<ImageTargetListener> pending = new HashSet<ImageTargetListener>();

    final RequestHelper requestHelper;
    final ResponseCallback callback;

    ImageTargetListener(RequestHelper requestHelper, ResponseCallback callback) {
        this.requestHelper = requestHelper;
        this.callback = callback;
        pending.add(this);
    }

    @Override
    public void onBitmapFailed(Drawable arg0) {
        pending.remove(this);
        final Response response = new Response(null);
        response.setError();

        EventBus.getInstance().post(new DrawableDeliverTask(this, response));
    }

    @Override
    public void onBitmapLoaded(final Bitmap bm, Picasso.LoadedFrom loadedFrom) {
        pending.remove(this);
        final Response response = new Response(null);
        response.setOk();
        response.setBitmap(bm);

        EventBus.getInstance().post(new BitmapDeliverTask(this, response));
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

}
