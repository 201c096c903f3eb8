package com.brireza.TripleFight.module.baseui;

import android.view.View;

/**
 * A click on the ExListView footer loads more.
 */
class ExpandClickListener implements View.OnClickListener {
	final ExListView listView;

	ExpandClickListener(ExListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}
