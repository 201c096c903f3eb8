/*
 * Finishes a picker scroll on a worker thread. Each step moves every row one pixel and posts
 * message 1 to the picker's handler, 2 ms apart. At the end it reports the first centered row to
 * the select listener.
 */
package com.brireza.TripleFight.module.baseui;

import android.os.Message;


class ScrollFinishRunnable implements Runnable {
	final int direction;
	final CommonScrollerPicker picker;

	@Override
	public void run() {
		// For direction 3, count goes 2, 1, 0: two one-pixel steps, then the final scrollBy(0)
		// clears the temporary offsets.
		int count = this.direction > 0 ? this.direction : -1 * this.direction;
		int unit = 0;
		if (this.direction > 0)
			unit = 1;
		else
			unit = -1;

		while (true) {
			count--;
			if (count <= 0) {
				// 最后一步：重置临时偏移并通知当前居中的项
				for (PickerItem item : this.picker.items) {
					item.scrollBy(count * unit);
				}

				Message msg = new Message();
				msg.what = 1;
				this.picker.handler.sendMessage(msg);

				try {
					Thread.sleep(2L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// Only the first centered row is reported, and nothing is reported when no
				// listener is set.
				for (PickerItem item : this.picker.items) {
					if (!item.isInCenter()) {
						continue;
					}
					if (this.picker.selectListener != null)
						this.picker.selectListener.onSelected(item.itemIndex,
								item.text);
					break;
				}
				return;
			}

			for (PickerItem item : this.picker.items) {
				item.scrollBy(1 * unit);
			}

			Message msg = new Message();
			msg.what = 1;
			this.picker.handler.sendMessage(msg);

			try {
				Thread.sleep(2L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	ScrollFinishRunnable(CommonScrollerPicker picker, int direction) {
		this.picker = picker;
		this.direction = direction;
	}
}
