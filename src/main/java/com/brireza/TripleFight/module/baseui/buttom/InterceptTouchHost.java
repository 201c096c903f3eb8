/*
 * Implemented by layouts that report intercepted touch events to one InterceptTouchListener.
 */
package com.brireza.TripleFight.module.baseui.buttom;

public interface InterceptTouchHost {
    /** 分发点击事件 */
    public void setOnInterceptTouchEvent(InterceptTouchListener listener);
}
