/*
 * A LinearLayout that reports each intercepted touch event to an optional listener and can be
 * switched to claim every touch for itself.
 */
package com.brireza.TripleFight.module.baseui.buttom;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptTouchLinearLayout extends LinearLayout implements InterceptTouchHost {
    /**
     * When true, onInterceptTouchEvent returns true before the listener is told. Children then
     * stop receiving touches, and the events go to this layout's own onTouchEvent.
     */
    private boolean interceptBlocked = false;
    private InterceptTouchListener listener = null;

    public InterceptTouchLinearLayout(Context context) {
        super(context);
    }

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * LinearLayout's defStyle constructor needs API 11.
     */
    @TargetApi(11)
    public InterceptTouchLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptBlocked) {
            return true;
        }
        if (listener != null) {
            listener.onIntercept(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** 是否阻断intercept事件 */
    public void setInterceptTouchEvent(boolean intercept) {
        interceptBlocked = intercept;
    }

    @Override
    public void setOnInterceptTouchEvent(InterceptTouchListener listener) {
        this.listener = listener;
    }
}
