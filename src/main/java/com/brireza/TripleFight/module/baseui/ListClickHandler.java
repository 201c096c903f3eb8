package com.brireza.TripleFight.module.baseui;

import android.view.View;

/**
 * The reload button of a CustomStatusListView: runs the retry action.
 */
class ListClickHandler implements View.OnClickListener {
	final CustomStatusListView statusView;
	final ActionCallback action;

	ListClickHandler(CustomStatusListView statusView, ActionCallback action) {
		this.statusView = statusView;
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		action.invoke();
	}
}
