package com.brireza.TripleFight.module.baseui;

import android.view.View;

/**
 * A tap on the tip hides it at once and drops the pending timed hide.
 */
class TipClickListener implements View.OnClickListener {
	final CustomStatusTipView tipView;

	TipClickListener(CustomStatusTipView tipView) {
		this.tipView = tipView;
	}

	@Override
	public void onClick(View v) {
		tipView.handler.removeCallbacks(tipView.hideRunnable);
		tipView.hideRunnable.run();
	}
}
