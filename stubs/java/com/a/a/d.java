// Stands in for the animator set of an obfuscated animator backport (com.a.a); hands on to
// android.animation.AnimatorSet. a(items...) = play together, b(ms) = duration, a() = start.
package com.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;

public final class d extends a_2 {
    public d() {
        super(new AnimatorSet());
    }

    public void a(a_2... items) {
        Animator[] list = new Animator[items.length];
        for (int i = 0; i < items.length; i++) {
            list[i] = items[i].animator;
        }
        ((AnimatorSet) animator).playTogether(list);
    }

    public d b(long duration) {
        animator.setDuration(duration);
        return this;
    }
}
