// Stands in for the request builder of an obfuscated image loader (com.b.a); hands on to Picasso's
// RequestCreator. No caller names this class (they only chain), so it has a plain name here.
// From the callers: a(resId) = placeholder; c() then a() are used where no default image is wanted
// (RequestHelper), read as noPlaceholder and noFade; a(ImageView) / a(bi) = into.
package com.b.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class RequestBuilder {
    /** Picasso holds targets weakly; the callers pass throwaway targets, so they are held here until answered. */
    private static final Set<Target> pending = Collections.synchronizedSet(new HashSet<Target>());

    private final RequestCreator creator;

    RequestBuilder(RequestCreator creator) {
        this.creator = creator;
    }

    public RequestBuilder a(int placeholderResId) {
        creator.placeholder(placeholderResId);
        return this;
    }

    public RequestBuilder c() {
        creator.noPlaceholder();
        return this;
    }

    public RequestBuilder a() {
        creator.noFade();
        return this;
    }

    public void a(ImageView view) {
        creator.into(view);
    }

    public void a(final bi target) {
        Target t = new Target() {
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                pending.remove(this);
                target.a(bitmap, aq.valueOf(from.name()));
            }

            public void onBitmapFailed(Drawable errorDrawable) {
                pending.remove(this);
                target.a(errorDrawable);
            }

            public void onPrepareLoad(Drawable placeHolderDrawable) {
                target.b(placeHolderDrawable);
            }
        };
        pending.add(t);
        creator.into(t);
    }
}
