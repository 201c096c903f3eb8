/*
 * Shows a text message in one of two forms, chosen by the message type: a plain left text, or a
 * container holding a right text filled from the message's data. When button JSON is present, the
 * head image and the container each get a click handler, and both run the same message command.
 */
package com.brireza.TripleFight.module.msgview.chatview.item2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.message.element.ButtonInfo;
import com.brireza.TripleFight.module.message.element.ElementType;

/**
 * 文本消息
 */
public class TextMessageView extends LayoutHolder {

	private TextView leftText;
	private TextView rightText;
	private LinearLayout containerLayout;

	public TextMessageView(Context context, ButtonInfo message) {
		super(context);
		inflateLayout(R.layout.view_chat_text_msg);
		bind(message);
	}

	private void bind(ButtonInfo message) {
		containerLayout = (LinearLayout) findView(R.id.msgContainer);
		leftText = (TextView) findView(R.id.leftText);
		rightText = (TextView) findView(R.id.rightText);
		// equals is called on the constant, so a null type takes the container branch; each branch
		// hides the other form, so only one of the two shows.
		if (ElementType.text.toString().equals(message.getType())) {
			leftText.setVisibility(View.VISIBLE);
			containerLayout.setVisibility(View.GONE);
			leftText.setText(message.getText());
		} else {
			leftText.setVisibility(View.GONE);
			containerLayout.setVisibility(View.VISIBLE);
			rightText.setText(message.getData());
		}

		if (!TextUtils.isEmpty(message.getButJson())) {
			findView(R.id.msgHeadImage).setOnClickListener(new TextAvatarClickListener(this, message));
			findView(R.id.msgContainer).setOnClickListener(new TextBubbleClickListener(this, message));
		}
	}
}
