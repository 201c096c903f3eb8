/*
 * Hides the owning input bar's emoji panel when a touch on the text field ends, and returns false
 * so the field still handles the touch itself.
 */
package com.brireza.TripleFight.module.msgview.chatview.inputview;

import android.view.MotionEvent;
import android.view.View;

class InputTouchListener implements android.view.View.OnTouchListener {
	final ChatInputView inputView;

	InputTouchListener(ChatInputView owner) {

		this.inputView = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			inputView.hideEmojiPanel();
		}
		return false;
	}
}
