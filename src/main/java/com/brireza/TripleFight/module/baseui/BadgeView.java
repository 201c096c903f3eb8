package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Small unread badge placed in a layout; its text is the unread count.
 */
public class BadgeView extends TextView {

	public BadgeView(Context context) {
		super(context);
	}

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BadgeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
