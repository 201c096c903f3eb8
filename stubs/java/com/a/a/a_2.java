// Stands in for the animator base class of an obfuscated animator backport (com.a.a); hands on to
// android.animation.Animator. Written from the callers: a(b) adds a listener, a() starts.
package com.a.a;

import android.animation.Animator;

public abstract class a_2 {
    final Animator animator;

    a_2(Animator animator) {
        this.animator = animator;
    }

    /** Adds a listener that hears start, end and repeat of this animator (a cancel also ends it). */
    public void a(final b listener) {
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) { listener.onAnimationStart(a_2.this); }
            public void onAnimationEnd(Animator animation) { listener.onAnimationEnd(a_2.this); }
            public void onAnimationCancel(Animator animation) { }
            public void onAnimationRepeat(Animator animation) { listener.onAnimationRepeat(a_2.this); }
        });
    }

    /** Starts the animation. */
    public void a() {
        animator.start();
    }
}
