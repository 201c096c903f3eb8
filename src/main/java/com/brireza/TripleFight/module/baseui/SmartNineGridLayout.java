/*
 * setSingleSize and setCount store the mode in count and request a layout. onMeasure then sizes
 * each shown child exactly and hides the rest, and onLayout places them using the same cellSize,
 * so both passes must agree on the width. setCount(1) also lands in the single-size mode, using
 * whatever singleWidth and singleHeight already hold.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out up to nine children as a photo grid: one child at the size given by setSingleSize, or
 * setCount children in rows of three (two by two for four) with square cells a third of the width.
 * Children past the count are hidden.
 */
public class SmartNineGridLayout extends ViewGroup {
	private int count = 0;
	private int singleWidth = 0;
	private int singleHeight = 0;
	/**
	 * Gap in pixels between cells, set to 4dp in the constructor: at density 2.0 it is 8px.
	 */
	private int spacing;

	public SmartNineGridLayout(Context context) {
		this(context, null);
	}

	public SmartNineGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
	}

	public void setSingleSize(int width, int height) {
		this.count = 1;
		this.singleWidth = width;
		this.singleHeight = height;
		requestLayout();
	}

	public void setCount(int count) {
		this.count = Math.min(count, 9);
		requestLayout();
	}

	private int columns() {
		return count == 4 ? 2 : 3;
	}

	private int cellSize(int width) {
		// Three cells and two gaps fill the inner width, truncated: width 300, no padding and
		// spacing 8 give (300 - 16) / 3 = 94.
		return (width - getPaddingLeft() - getPaddingRight() - 2 * spacing) / 3;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = getPaddingTop() + getPaddingBottom();
		if (count == 1) {
			height += singleHeight;
			measureCell(0, singleWidth, singleHeight);
		} else if (count > 1) {
			int cell = cellSize(width);
			// Rows are rounded up: 5 children in 3 columns give (5 + 2) / 3 = 2 rows, and 4
			// children in 2 columns give 2 rows.
			int rows = (count + columns() - 1) / columns();
			height += rows * cell + (rows - 1) * spacing;
			for (int i = 0; i < count && i < getChildCount(); i++) {
				measureCell(i, cell, cell);
			}
		}
		// Children past count are hidden here, during measure, and measureCell makes the shown
		// ones visible again.
		for (int i = count; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(View.GONE);
		}
		setMeasuredDimension(width, height);
	}

	private void measureCell(int index, int w, int h) {
		if (index >= getChildCount()) {
			return;
		}
		View child = getChildAt(index);
		child.setVisibility(View.VISIBLE);
		child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = getPaddingLeft();
		int top = getPaddingTop();
		if (count == 1 && getChildCount() > 0) {
			getChildAt(0).layout(left, top, left + singleWidth, top + singleHeight);
			return;
		}
		int cell = cellSize(r - l);
		for (int i = 0; i < count && i < getChildCount(); i++) {
			int row = i / columns();
			int col = i % columns();
			int x = left + col * (cell + spacing);
			int y = top + row * (cell + spacing);
			getChildAt(i).layout(x, y, x + cell, y + cell);
		}
	}
}
