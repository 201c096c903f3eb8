/*
 * Installs an easing curve, with optional per-frame listeners, as the evaluator of the given
 * animator and returns that same animator for chaining.
 */
package com.brireza.TripleFight.third.easing;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Puts an easing curve on an animator.
 */
public class Glider {

    public static ObjectAnimator glide(Skill skill, float duration, ObjectAnimator animator, BaseEasingMethod.EasingListener... listeners) {
        BaseEasingMethod method = skill.getMethod(duration);
        if (listeners != null)
            method.addEasingListeners(listeners);
        animator.setEvaluator(method);
        return animator;
    }
}
