/*
 * Scrolls a picker by up to five item heights on a worker thread. Every 5 ms it applies a
 * temporary offset that grows by 10, negated when the direction is not positive, then commits the
 * last offset.
 */
package com.brireza.TripleFight.module.baseui;

class DirectionScrollRunnable implements Runnable {
	final int direction;
	final CommonScrollerPicker picker;

	DirectionScrollRunnable(CommonScrollerPicker commonScrollerPicker,
			int amount) {
		this.picker = commonScrollerPicker;
		this.direction = amount;
	}

	@Override
	public void run() {
		int i;
		for (i = 0; i < this.picker.itemHeight * 5; i += 10) {
			try {
				Thread.sleep(5L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			CommonScrollerPicker.applyTempOffset(
					this.picker, this.direction > 0 ? i : i * -1);
		}
		CommonScrollerPicker picker = this.picker;
		if (this.direction <= 0) {
			i *= -1;
		}
		// With itemHeight 40 the loop exits at i = 200, so 190 or -190 is committed, which equals
		// the last temporary offset.
		picker.setScrollOffset(i + 10 * (this.direction > 0 ? -1 : 1));
		this.picker.invalidateItems();
	}
}
