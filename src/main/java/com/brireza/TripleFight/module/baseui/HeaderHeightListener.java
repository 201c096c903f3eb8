package com.brireza.TripleFight.module.baseui;

import android.view.ViewTreeObserver;

/**
 * Takes the header content height as ExListView's refresh threshold once the header is laid out.
 */
class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ExListView listView;

	HeaderHeightListener(ExListView listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		listView.refreshHeight = listView.headerContentLayout.getHeight();
		listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
