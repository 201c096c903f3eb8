package com.brireza.TripleFight.network.api;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.b.a.aq;
import com.b.a.bi;
import com.juxin.mumu.bean.event.EventBus;

/**
 * Wraps bitmap results in a Response and posts delivery to callback through EventBus. A failure is
 * delivered as an error response; b(Drawable) does nothing.
 */
class ImageTargetListener implements bi {

    final RequestHelper requestHelper;
    final ResponseCallback callback;

    ImageTargetListener(RequestHelper requestHelper, ResponseCallback callback) {
        this.requestHelper = requestHelper;
        this.callback = callback;
    }

    @Override
    public void a(Drawable arg0) {
        final Response response = new Response(null);
        response.setError();

        EventBus.getInstance().post(new DrawableDeliverTask(this, response));
    }

    @Override
    public void a(final Bitmap bm, aq loadedFrom) {
        final Response response = new Response(null);
        response.setOk();
        response.setBitmap(bm);

        EventBus.getInstance().post(new BitmapDeliverTask(this, response));
    }

    @Override
    public void b(Drawable drawable) {
    }

}
