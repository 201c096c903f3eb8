package com.brireza.TripleFight.module.baseui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the visible height of an activity's content to tell when the soft keyboard opens and
 * closes; when it closes, the focused input gives up its focus.
 */
class SoftInputWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
	final BaseActivity activity;
	final View contentView;
	boolean keyboardShown = false;

	SoftInputWatcher(BaseActivity activity, View contentView) {
		this.activity = activity;
		this.contentView = contentView;
	}

	@Override
	public void onGlobalLayout() {
		Rect visible = new Rect();
		contentView.getWindowVisibleDisplayFrame(visible);
		int hidden = contentView.getRootView().getHeight() - visible.height();
		// More than a quarter of the screen covered is taken as the keyboard.
		boolean shown = hidden > contentView.getRootView().getHeight() / 4;
		if (keyboardShown && !shown && activity.getCurrentFocus() != null) {
			activity.getCurrentFocus().clearFocus();
		}
		keyboardShown = shown;
	}
}
