/*
 * A RelativeLayout that passes every intercepted touch event to an optional listener and then
 * defers to the default interception. The listener observes touches without changing where they
 * go.
 */
package com.brireza.TripleFight.module.baseui.buttom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptTouchRelativeLayout extends RelativeLayout implements InterceptTouchHost {

    private InterceptTouchListener listener = null;

    public InterceptTouchRelativeLayout(Context context) {
        super(context);
    }

    public InterceptTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The listener returns void, so it can only observe the event; it cannot claim it.
        if (listener != null) {
            listener.onIntercept(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setOnInterceptTouchEvent(InterceptTouchListener listener) {
        this.listener = listener;
    }
}
