/*
 * ViewPager that checks a scrollable flag on every touch. When the flag is false it neither
 * intercepts nor handles touches, so swipes do not change the page.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off.
 */
public class CustomScrollViewPager extends ViewPager {

    /**
     * Defaults to true and is read on each touch event, so a change takes effect on the next
     * event.
     */
    boolean scrollable = true;

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		// Returning false lets the event reach the children untouched.
		if(!scrollable)
			return false;
		return super.onInterceptTouchEvent(arg0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent arg0) {
		if(!scrollable)
			return false;
		return super.onTouchEvent(arg0);
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
	
}
