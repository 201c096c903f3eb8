package com.brireza.TripleFight.module.baseui;

/**
 * ExListView's listener: onLoadStart when a pull-down refresh starts, onLoadEnd when more is to be
 * loaded at the end of the list.
 */
public interface LoadListener {
	void onLoadStart();

	void onLoadEnd();
}
