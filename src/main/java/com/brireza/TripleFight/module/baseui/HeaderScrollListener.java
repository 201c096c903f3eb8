package com.brireza.TripleFight.module.baseui;

import android.view.View;
import android.widget.AbsListView;

/**
 * A scroll listener of ExListView that is also told each time the refresh header moves.
 */
public interface HeaderScrollListener extends AbsListView.OnScrollListener {
	void onScrollHeader(View view);
}
