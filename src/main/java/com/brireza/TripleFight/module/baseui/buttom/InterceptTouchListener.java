/*
 * Receives MotionEvents that a host layout passes from onInterceptTouchEvent before default
 * handling.
 */
package com.brireza.TripleFight.module.baseui.buttom;

import android.view.MotionEvent;

/** 分发点击事件监听 */
public interface InterceptTouchListener {
    public void onIntercept(MotionEvent ev);
}
