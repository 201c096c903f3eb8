/*
 * fitImage resets the matrix to the fitted, centred image whenever the size or drawable changes.
 * PinchListener feeds zoom and onTouchEvent pans; both end in keepInside, which corrects the
 * shared matrix and applies it with setImageMatrix. scale counts zoom relative to the fitted size,
 * so it restarts at 1 on every fit.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Full-screen photo view: the image is fitted to the view, and can be zoomed by pinching (1x to
 * 4x) and dragged while zoomed. Clicks and long clicks still reach their listeners.
 */
public class TouchImageView extends ImageView {
	private static final float MAX_SCALE = 4.0f;
	private Matrix matrix = new Matrix();
	private float baseScale = 1.0f;
	private float scale = 1.0f;
	private float lastX;
	private float lastY;
	private ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without the MATRIX scale type the view ignores setImageMatrix.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new PinchListener(this));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImage();
	}

	/**
	 * Scales the image to fit the view and centers it.
	 */
	private void fitImage() {
		Drawable d = getDrawable();
		// Before the first layout the size is 0, so the fit is done later by onSizeChanged.
		if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		// A 2000x1000 image in a 1080x1920 view gives min(0.54, 1.92) = 0.54, so it is drawn
		// 1080x540 and moved down (1920 - 540) / 2 = 690.
		baseScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
		scale = 1.0f;
		matrix.reset();
		matrix.postScale(baseScale, baseScale);
		matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * baseScale) / 2, (getHeight() - d.getIntrinsicHeight() * baseScale) / 2);
		setImageMatrix(matrix);
	}

	void zoom(float factor, float focusX, float focusY) {
		// The product is clamped and factor is then recomputed: at scale 3.5 a step of 1.5 becomes
		// 4 / 3.5, about 1.14, so the matrix stops exactly at 4x.
		float target = Math.max(1.0f, Math.min(MAX_SCALE, scale * factor));
		factor = target / scale;
		scale = target;
		matrix.postScale(factor, factor, focusX, focusY);
		keepInside();
	}

	/**
	 * Centers an image smaller than the view and keeps a larger one from leaving its edges.
	 */
	private void keepInside() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(rect);
		float dx = 0;
		float dy = 0;
		if (rect.width() <= getWidth()) {
			// An image narrower than the view is centred, e.g. 540 wide in 1080 at left 0 moves
			// 270 right; a wider one has whichever edge left a gap pulled back in.
			dx = (getWidth() - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < getWidth()) {
			dx = getWidth() - rect.right;
		}
		if (rect.height() <= getHeight()) {
			dy = (getHeight() - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < getHeight()) {
			dy = getHeight() - rect.bottom;
		}
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (scale > 1.0f && !scaleDetector.isInProgress()) {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				keepInside();
			}
			// The last position updates even without a pan, so the first drag after a pinch does
			// not jump.
			lastX = event.getX();
			lastY = event.getY();
			break;
		}
		// While zoomed the pager must not take the drag.
		if (scale > 1.0f && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		super.onTouchEvent(event);
		// Always returns true so this view keeps receiving the rest of the gesture; super still
		// runs the click and long-click handling.
		return true;
	}
}
