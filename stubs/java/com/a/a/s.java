// Stands in for the object animator of an obfuscated animator backport (com.a.a); hands on to
// android.animation.ObjectAnimator. a(target, property, values) = ofFloat, b(ms) = duration;
// setEvaluator is the one member under its own name (third.easing.Glider puts its easing curve there).
package com.a.a;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;

public final class s extends a_2 {
    private s(ObjectAnimator animator) {
        super(animator);
    }

    public static s a(Object target, String propertyName, float... values) {
        return new s(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    public s b(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** Sets the evaluator of the animated values (used by third.easing.Glider for easing curves). */
    public void setEvaluator(TypeEvaluator evaluator) {
        ((ObjectAnimator) animator).setEvaluator(evaluator);
    }
}
