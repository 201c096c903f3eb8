package com.brireza.TripleFight.module.baseui;

/**
 * Receives a LayoutHolder's content size once, after its next global layout.
 */
public interface SizeCallback {
	void onLayoutSized(LayoutHolder holder, int width, int height);
}
