/*
 * One row of a scroller picker. Its vertical position is a committed scrollOffset plus a temporary
 * drag offset. Rows in the center band take the selected color and a text size that grows as they
 * near the center. Other rows use the normal color and minTextSize.
 */
package com.brireza.TripleFight.module.baseui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

class PickerItem {
	private Paint paint;
	private Rect textBounds;

	public int itemIndex;
	public int offsetX;
	public int scrollOffset;
	public String text;
	/**
	 * Added to scrollOffset for drawing and for the center tests until scrollBy resets it.
	 */
	public int tempOffset;
	final CommonScrollerPicker picker;

	public PickerItem(CommonScrollerPicker commonScrollePicker) {
		this.picker = commonScrollePicker;
		this.itemIndex = 0;
		this.text = "";
		this.offsetX = 0;
		this.scrollOffset = 0;
		this.tempOffset = 0;
	}

	public void setTempOffset(int offset) {
		this.tempOffset = offset;
	}

	public void draw(Canvas canvas) {
		if (this.paint == null) {
			this.paint = new Paint();
			this.paint.setAntiAlias(true);
		}
		if (this.textBounds == null) {
			this.textBounds = new Rect();
		}
		// Text size is min + (1 - |d| / itemHeight) * (max - min). With height 200, itemHeight 40,
		// sizes 12 to 20 and scrollOffset 70, d is 10 and the size is 18.
		if (isInCenter()) {
			this.paint.setColor(this.picker.selectedColor);
			float distance = this.getCenterDistance();
			if (distance > 0.0F) {
				distance = distance;
			} else {
				distance = distance * -1.0F;
			}
			final float minSize = this.picker.minTextSize;
			final float deltaSize = this.picker.maxTextSize
					- this.picker.minTextSize;
			final float textSize = minSize + (1.0F - distance
					/ this.picker.itemHeight)
					* deltaSize;
			this.paint.setTextSize(textSize);
		} else {
			this.paint.setColor(this.picker.normalColor);
			this.paint.setTextSize(this.picker.minTextSize);
		}
		this.paint.getTextBounds(this.text, 0, this.text.length(),
				this.textBounds);

		// x centers the text in the picker width. y puts the baseline half an item plus half the
		// text height below the row top.
		if (isDrawable())
			canvas.drawText(this.text, this.offsetX + this.picker.width / 2.0F
					- this.textBounds.width() / 2, this.scrollOffset
					+ this.tempOffset + this.picker.itemHeight / 2
					+ this.textBounds.height() / 2, this.paint);
	}

	/**
	 * Reads textBounds, which draw fills, so it must not run before the first draw. Rows wholly
	 * below the picker, or whose baseline is above its top, are skipped.
	 */
	public boolean isDrawable() {
		if (this.scrollOffset + this.tempOffset > this.picker.height) {
			return false;
		} else if (this.scrollOffset + this.tempOffset + this.picker.itemHeight
				/ 2 + this.textBounds.height() / 2 >= 0) {
			return true;
		} else {
			return false;
		}
	}

	public void scrollBy(int offset) {
		this.tempOffset = 0;
		this.scrollOffset += offset;
	}

	/**
	 * The band is height/2 ± itemHeight/2, inset by 2 pixels. A row counts as central if its top
	 * or its bottom lies in the band, or if it covers the band.
	 */
	public boolean isInCenter() {
		if (this.scrollOffset + this.tempOffset >= this.picker.height / 2.0F
				- this.picker.itemHeight / 2 + 2.0F
				&& this.scrollOffset + this.tempOffset <= this.picker.height
						/ 2.0F + this.picker.itemHeight
						/ 2 - 2.0F) {
			return true;
		} else if (this.scrollOffset + this.tempOffset + this.picker.itemHeight >= this.picker.height / 2.0F
				- this.picker.itemHeight / 2 + 2.0F
				&& this.scrollOffset + this.tempOffset + this.picker.itemHeight <= this.picker.height / 2.0F
						+ this.picker.itemHeight
						/ 2 - 2.0F) {
			return true;
		} else if (this.scrollOffset + this.tempOffset <= this.picker.height / 2.0F
				- this.picker.itemHeight / 2 + 2.0F
				&& this.scrollOffset + this.tempOffset + this.picker.itemHeight >= this.picker.height / 2.0F
						+ this.picker.itemHeight
						/ 2 - 2.0F) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Positive when the row's top is above the centered slot position.
	 */
	public float getCenterDistance() {
		return this.picker.height / 2.0F - this.picker.itemHeight / 2
				- (this.scrollOffset + this.tempOffset);
	}
}
