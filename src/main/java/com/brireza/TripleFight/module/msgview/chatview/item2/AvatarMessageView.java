/*
 * Shows an avatar message. After inflating its layout, the constructor binds the message, setting
 * the name from its text and asking the request helper to load the head image from its image
 * value.
 */
package com.brireza.TripleFight.module.msgview.chatview.item2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.message.element.ButtonInfo;

/**
 * 集成头像消息
 */
public class AvatarMessageView extends LayoutHolder {

	private ImageView headImage;
	private TextView nameText;

	public AvatarMessageView(Context context, ButtonInfo message) {
		super(context);
		inflateLayout(R.layout.view_chat_avatar_msg);
		bind(message);
	}

	private void bind(ButtonInfo message) {
		headImage = (ImageView) findView(R.id.avatarHeadImage);
		nameText = (TextView) findView(R.id.avatarNameText);
		nameText.setText(message.getText());
		ModuleRegistry.requestHelper.reqUserHeadImage(headImage, message.getImg());
		// A null or empty button JSON leaves the container without a click handler, so only
		// messages that carry button JSON react to taps.
		if (!TextUtils.isEmpty(message.getButJson())) {
			findView(R.id.avatarContainer).setOnClickListener(new AvatarClickListener(this, message));
		}
	}
}
