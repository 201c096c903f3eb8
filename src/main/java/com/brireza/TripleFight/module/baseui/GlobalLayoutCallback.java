/*
 * Acts once: after the first global layout that finds a size callback set, it reports the content
 * view's width and height, clears the callback and unregisters itself.
 */
package com.brireza.TripleFight.module.baseui;

import android.annotation.TargetApi;
import android.view.ViewTreeObserver;

class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
	final LayoutHolder owner;

	GlobalLayoutCallback(LayoutHolder owner) {
		this.owner = owner;
	}

	@Override
	@TargetApi(16)
	public void onGlobalLayout() {
		// While no callback is set, layouts pass with no effect and the listener stays registered.
		if (this.owner.sizeCallback != null) {
			this.owner.sizeCallback.onLayoutSized(owner, this.owner
					.getContentView().getWidth(), this.owner.getContentView()
					.getHeight());
			this.owner.sizeCallback = null;
			// removeOnGlobalLayoutListener exists only from API 16, hence the target annotation.
			this.owner.getContentView().getViewTreeObserver()
					.removeOnGlobalLayoutListener(this.owner.globalLayoutListener);

		}
	}
}
