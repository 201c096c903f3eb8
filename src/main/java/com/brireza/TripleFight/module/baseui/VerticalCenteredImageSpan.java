/*
 * Draws an inline image centered vertically on its line. getSize stretches the line's font metrics
 * around the image, and draw offsets the image to the middle of the line box.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 垂直居中的图片ImageSpan类
 */
public class VerticalCenteredImageSpan extends ImageSpan {
	public VerticalCenteredImageSpan(Context context, int resourceId) {
		super(context, resourceId);
	}

	public VerticalCenteredImageSpan(Drawable drawable) {
		super(drawable);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Drawable drawable = getDrawable();
		canvas.save();
		// 图片在行内垂直居中的纵向偏移
		int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
		// bounds.bottom is taken as the height, so bounds should start at 0. With top 0, bottom 60
		// and a 40-pixel image, transY is 10.
		canvas.translate(x, transY);
		drawable.draw(canvas);
		canvas.restore();
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
			Paint.FontMetricsInt fm) {
		Drawable drawable = getDrawable();
		Rect rect = drawable.getBounds();
		if (fm != null) {
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;

			// The image reaches half its height plus a quarter of the font height above the
			// baseline, and the rest below. An image of 40 and a font of 20 give ascent -25 and
			// descent 15.
			int drHeightThree = drHeight / 2 - fontHeight / 4;
			int drHeightThr = drHeight / 2 + fontHeight / 4;
			fm.ascent = -drHeightThr;
			fm.top = -drHeightThr;
			fm.bottom = drHeightThree;
			fm.descent = drHeightThree;
		}
		// The advance is bounds.right; fm is null when only the width is wanted.
		return rect.right;
	}
}
