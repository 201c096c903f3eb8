package com.brireza.TripleFight.module.baseui;

import android.view.View;

/**
 * Hides the tip of a CustomStatusTipView when its display time is up.
 */
class ShowTipRunnable implements Runnable {
	final CustomStatusTipView tipView;

	ShowTipRunnable(CustomStatusTipView tipView) {
		this.tipView = tipView;
	}

	@Override
	public void run() {
		tipView.tipContainer.setVisibility(View.GONE);
	}
}
