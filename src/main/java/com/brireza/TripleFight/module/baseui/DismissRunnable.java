package com.brireza.TripleFight.module.baseui;

import com.brireza.TripleFight.common.util.DelayedAction;

/**
 * Posted by LoadingDialog.dismissDelayed: closes the loading dialog, then runs the action.
 */
class DismissRunnable implements Runnable {
	final DelayedAction action;

	DismissRunnable(DelayedAction action) {
		this.action = action;
	}

	@Override
	public void run() {
		LoadingDialog.dismiss();
		if (action != null) {
			action.execute();
		}
	}
}
