package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line text that rolls in from below: resetScroll, then setText, shows the new text with a
 * ScrollFlipAnimation turning it up into place.
 */
public class VerticalScrollTextView extends TextView {
	private static final long DURATION = 500L;

	public VerticalScrollTextView(Context context) {
		super(context);
	}

	public VerticalScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Drops any running roll and starts a new one for the text set next.
	 */
	public void resetScroll() {
		clearAnimation();
		ScrollFlipAnimation animation = new ScrollFlipAnimation(this, -90.0f, 0.0f, true, false);
		animation.setDuration(DURATION);
		animation.setFillAfter(true);
		startAnimation(animation);
	}
}
