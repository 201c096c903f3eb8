package com.brireza.TripleFight.module.baseui;

import android.view.View;

/**
 * The back view of a BaseActivity: hides the keyboard, then finishes the screen.
 */
final class BackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissKeyboardAndFinish();
	}
}
