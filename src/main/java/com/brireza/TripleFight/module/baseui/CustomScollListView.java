/*
 * ListView that measures itself at its full content height so every row is laid out, and makes
 * itself unfocusable on each measure.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 自动计算高度,禁止两个滚动条同时出现
 */
public class CustomScollListView extends ListView {

	
	public CustomScollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge limit lets the list grow to the sum of its rows; the shift keeps the
		// size within the 30 bits a MeasureSpec holds.
		int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		setFocusable(false);
		super.onMeasure(widthMeasureSpec, heightSpec);
	}
}
