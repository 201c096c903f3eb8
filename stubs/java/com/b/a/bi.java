// Stands in for the load target of an obfuscated image loader (com.b.a), Picasso's Target.
// From the callers (ImageTargetListener): a(Bitmap, from) = loaded, a(Drawable) = failed,
// b(Drawable) = about to load (placeholder).
package com.b.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface bi {
    void a(Bitmap bitmap, aq loadedFrom);

    void a(Drawable errorDrawable);

    void b(Drawable placeHolderDrawable);
}
