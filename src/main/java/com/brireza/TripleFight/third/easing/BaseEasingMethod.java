package com.brireza.TripleFight.third.easing;

import com.nineoldandroids.animation.TypeEvaluator;

import java.util.ArrayList;

/**
 * An easing curve used as an animator's evaluator. Each evaluated frame is also reported to the
 * listeners with the elapsed time, the value, the start, the change and the duration.
 */
public abstract class BaseEasingMethod implements TypeEvaluator<Number> {
    protected float mDuration;
    private ArrayList<EasingListener> mListeners = new ArrayList<EasingListener>();

    public interface EasingListener {
        void on(float time, float value, float start, float end, float duration);
    }

    public BaseEasingMethod(float duration) {
        mDuration = duration;
    }

    public void addEasingListeners(EasingListener... listeners) {
        for (EasingListener l : listeners) {
            mListeners.add(l);
        }
    }

    @Override
    public final Float evaluate(float fraction, Number startValue, Number endValue) {
        float t = mDuration * fraction;
        float b = startValue.floatValue();
        float c = endValue.floatValue() - startValue.floatValue();
        float d = mDuration;
        float result = calculate(t, b, c, d);
        for (EasingListener l : mListeners) {
            l.on(t, result, b, c, d);
        }
        return result;
    }

    /**
     * @param t elapsed time, b start value, c change, d duration
     */
    public abstract Float calculate(float t, float b, float c, float d);
}
