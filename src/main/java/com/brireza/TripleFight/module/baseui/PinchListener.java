package com.brireza.TripleFight.module.baseui;

import android.view.ScaleGestureDetector;

/**
 * Hands each pinch step of a TouchImageView to its zoom.
 */
class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final TouchImageView view;

	PinchListener(TouchImageView view) {
		this.view = view;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		view.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
		return true;
	}
}
