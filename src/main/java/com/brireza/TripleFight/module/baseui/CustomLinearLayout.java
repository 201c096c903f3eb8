/*
 * Answers canScrollVertically from the first ExListView found among its descendants, and falls
 * back to LinearLayout's own answer when there is none. It also swallows children's requests to
 * stop touch interception.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {

	public CustomLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean canScrollVertically(int direction) {
		int result = findScrollableChild(this, direction, 1);
		if (result == 1) {
			return true;
		} else if (result == -1) {
			return false;
		} else {
			return super.canScrollVertically(direction);
		}
	}

	// 1: a nested ExListView can scroll, -1: it cannot, 0: none found
	private int findScrollableChild(ViewGroup root, int direction,
			int nestLevel) {
		// Depth-first search in child order, where the first ExListView met decides even if a
		// later one could scroll. Starting at 1, recursion goes on while nestLevel is at most 4,
		// so lists up to five levels below this layout are found.
		int count = root.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = root.getChildAt(i);
			if (child instanceof ExListView) {
				if (((ExListView) child).canScrollVertically(direction)) {
					return 1;
				} else {
					return -1;
				}
			} else if (child instanceof ViewGroup && nestLevel <= 4) {
				ViewGroup vg = (ViewGroup) child;
				int result = findScrollableChild(vg, direction, nestLevel + 1);
				if (result != 0) {
					return result;
				}
			}
		}
		return 0;
	}

	/**
	 * Empty body: the request is neither recorded nor passed up to parents, so children cannot
	 * stop this layout or its ancestors from intercepting touches.
	 */
	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}
