package com.brireza.TripleFight.module.baseui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Redraws a CommonScrollerPicker on the main thread when its rows moved (message 1).
 */
class PickerHandler extends Handler {
	final CommonScrollerPicker picker;

	PickerHandler(CommonScrollerPicker picker) {
		super(Looper.getMainLooper());
		this.picker = picker;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			picker.invalidate();
		}
	}
}
