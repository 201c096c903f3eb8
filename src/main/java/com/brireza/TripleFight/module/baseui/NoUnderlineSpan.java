package com.brireza.TripleFight.module.baseui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span of an EmojiTextView drawn in the view's own colour, without underline. The click
 * itself goes to the view's listener.
 */
class NoUnderlineSpan extends ClickableSpan {
	final EmojiTextView textView;

	NoUnderlineSpan(EmojiTextView textView) {
		this.textView = textView;
	}

	@Override
	public void onClick(View widget) {
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(textView.getCurrentTextColor());
		ds.setUnderlineText(false);
	}
}
