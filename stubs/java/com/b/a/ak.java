// Stands in for the entry class of an obfuscated image loader (com.b.a); hands on to Picasso.
// From the callers: ak.a(context) = Picasso.with, a(url) / a(resId) = load.
package com.b.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

public final class ak {
    private final Picasso picasso;

    private ak(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ak a(Context context) {
        return new ak(Picasso.with(context));
    }

    public RequestBuilder a(String url) {
        return new RequestBuilder(picasso.load(url));
    }

    public RequestBuilder a(int resourceId) {
        return new RequestBuilder(picasso.load(resourceId));
    }
}
