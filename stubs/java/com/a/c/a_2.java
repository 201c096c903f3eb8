// Stands in for the view property helper of an obfuscated animator backport (com.a.c); hands on to
// the View's own properties. From the callers: a(View)/b(View) read translationX/translationY, and
// a(View, float) sets the translationY that an animation then runs from (CustomStatusTipView).
package com.a.c;

import android.view.View;

public final class a_2 {
    private a_2() {
    }

    public static float a(View view) {
        return view.getTranslationX();
    }

    public static float b(View view) {
        return view.getTranslationY();
    }

    public static void a(View view, float translationY) {
        view.setTranslationY(translationY);
    }
}
