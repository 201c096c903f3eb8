/*
 * Rotates a VerticalScrollTextView about its horizontal axis from fromDegrees to toDegrees, while
 * sliding it vertically by half its height. initialize must run before applyTransformation, since
 * it creates the Camera and sets the pivot.
 */
package com.brireza.TripleFight.module.baseui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * <p>
 * 自定义3D动画翻转类
 * </p>
 */
class ScrollFlipAnimation extends Animation {
	private final float fromDegrees;
	private final float toDegrees;
	final VerticalScrollTextView view;
	/**
	 * Read from the view's own size in initialize, not from the width and height passed to it.
	 */
	private float pivotX;
	private float pivotY;
	private Camera camera;
	private final boolean reverse;
	private final boolean rotateDown;

	/**
	 * 默认翻转方法构造函数
	 * 
	 * @param view
	 *            VerticalScrollTextView
	 * @param fromDegrees
	 *            起始角度
	 * @param toDegrees
	 *            结束角度
	 * @param reverse
	 *            是否是反转
	 */
	public ScrollFlipAnimation(VerticalScrollTextView view, float fromDegrees,
			float toDegrees, boolean reverse, boolean rotateDown) {
		this.view = view;
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.reverse = reverse;
		this.rotateDown = rotateDown;
	}

	/**
	 * 如何转换动画帧以修改X轴和Y轴上的位置
	 * 
	 * @param interpolatedTime
	 *            插值时间
	 * @param t
	 *            转换方式
	 */
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		float degrees = fromDegrees
				+ (toDegrees - fromDegrees) * interpolatedTime;
		float centerX = this.pivotX;
		float centerY = this.pivotY;
		Camera camera = this.camera;
		// rotateDown flips the sign of the vertical slide.
		int factor = rotateDown ? 1 : -1;

		final Matrix matrix = t.getMatrix();

		camera.save();
		// Reverse slides from half the height back to 0; otherwise the slide goes from 0 to half
		// the height. For a view 100 pixels tall at time 0.5, both slide 25 pixels with opposite
		// signs, and a 0 to 90 degree rotation stands at 45.
		if (this.reverse) {
			camera.translate(0.0f, factor * pivotY * (interpolatedTime - 1.0f),
					0.0f);
		} else {
			camera.translate(0.0f, factor * pivotY * interpolatedTime, 0.0f);
		}
		camera.rotateX(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Shifting before and after moves the rotation origin from the top-left corner to the
		// view's center.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
		this.pivotY = view.getHeight() / 2;
		this.pivotX = view.getWidth() / 2;
	}
}
