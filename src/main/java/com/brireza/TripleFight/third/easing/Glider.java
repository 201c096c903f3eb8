package com.brireza.TripleFight.third.easing;

import com.a.a.s;

/**
 * Puts an easing curve on an animator.
 */
public class Glider {

    public static s glide(Skill skill, float duration, s animator, BaseEasingMethod.EasingListener... listeners) {
        BaseEasingMethod method = skill.getMethod(duration);
        if (listeners != null)
            method.addEasingListeners(listeners);
        animator.setEvaluator(method);
        return animator;
    }
}
