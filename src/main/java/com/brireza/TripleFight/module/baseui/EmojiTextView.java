/*
 * TextView that renders strings through SmileyParser into spannable text with emoji images. The
 * emoji size comes from the emoji_size attribute or a setter and is in pixels. The value -1 means
 * the current text size is used instead.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.juxin.mumu.bean.util.DensityUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.msgview.chatview.input.SmileyParser;

/**
 * 表情文字TextView
 */
public class EmojiTextView extends TextView {

	/**
	 * -1 means "follow getTextSize()"; any other value is a pixel size.
	 */
	private int emojiSize = -1;
	/**
	 * Built once per view and passed to every setSmileText call.
	 */
	ClickableSpan clickSpan= new NoUnderlineSpan(this);
	public EmojiTextView(Context context) {
		// With null attrs the styled-attribute lookup yields the default, so emojiSize stays -1.
		this(context, null);
	}

	public EmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmojiTextView);
	    emojiSize = a.getDimensionPixelSize(R.styleable.EmojiTextView_emoji_size, -1);
	    a.recycle();
	}

	public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmojiTextView, defStyle, 0);
	    emojiSize = a.getDimensionPixelSize(R.styleable.EmojiTextView_emoji_size, -1);
	    a.recycle();
	}

	public void setSmileText(String XmlString, int defaultRequestSmileyId) {
		// Example: with emojiSize -1 and a 42.7 px text size, emojis are drawn at 42 px because
		// the cast truncates.
		setText(emojiSize == -1 
				? SmileyParser.getSmiledText(getContext(), XmlString, (int)getTextSize(),defaultRequestSmileyId,clickSpan)
				: SmileyParser.getSmiledText(getContext(), XmlString, emojiSize,defaultRequestSmileyId,clickSpan),
				BufferType.SPANNABLE);
	}

	public int getEmojiSize() {
		return emojiSize;
	}

	/**
	 * Converts dp to pixels, but passes -1 through unchanged so the text-size fallback can be
	 * restored.
	 */
	public void setEmojiDPSize(int emojiSize) {
		if(emojiSize == -1){
			this.emojiSize = emojiSize; 
		} else {
			this.emojiSize = DensityUtil.dp2px(emojiSize);
		}
	}
	
	public void setEmojiSize(int emojiSize) {
		this.emojiSize = emojiSize;
	}
	
	/**
	 * An overload taking String, not an override of setText(CharSequence), so it is chosen only
	 * when the argument's static type is String. Unlike setSmileText, it passes no smiley id or
	 * click span.
	 */
	public void setText(String text) {
		setText(emojiSize == -1 
				? SmileyParser.getSmiledText(getContext(), text, (int)getTextSize())
				: SmileyParser.getSmiledText(getContext(), text, emojiSize),
				BufferType.SPANNABLE);
	}

	@Override
	public void setTextAppearance(Context context, int resid) {
		super.setTextAppearance(context, resid);
	}
}
