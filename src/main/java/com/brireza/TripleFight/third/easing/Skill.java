/*
 * Names the easing curves; getMethod builds a new evaluator on each call.
 */
package com.brireza.TripleFight.third.easing;

/**
 * 缓动曲线
 */
public enum Skill {

    ExpoEaseOut;

    public BaseEasingMethod getMethod(float duration) {
        return new com.brireza.TripleFight.third.easing.ExpoEaseOut(duration);
    }
}
