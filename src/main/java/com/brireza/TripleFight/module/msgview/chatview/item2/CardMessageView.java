/*
 * Shows a card message. The constructor inflates the card layout and binds the message: its text
 * goes in the name field, the image gets full width and a height scaled to the screen, and the
 * image is loaded through the request helper. The card container gets a click handler only when
 * the message carries non-empty button JSON.
 */
package com.brireza.TripleFight.module.msgview.chatview.item2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.juxin.mumu.bean.util.DensityUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.message.element.ButtonInfo;

public class CardMessageView extends LayoutHolder {

	private ImageView headImage;
	private TextView nameText;

	public CardMessageView(Context context, ButtonInfo message) {
		super(context);
		inflateLayout(R.layout.view_chat_card_msg);
		bind(message);
	}

	private void bind(ButtonInfo message) {
		headImage = (ImageView) findView(R.id.headImage);
		nameText = (TextView) findView(R.id.nameText);
		nameText.setText(message.getText());

		// Width follows the parent. Height is 0.35 of the screen width less 50dp (DensityUtil.scaleWidth),
		// so it follows the screen size.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.scaleWidth(0.35D, DensityUtil.dp2px(50.0F)));
		// These are LinearLayout params, so the image's parent is expected to be a LinearLayout.
		headImage.setLayoutParams(layoutParams);

		ModuleRegistry.requestHelper.reqUserHeadImage(headImage, message.getImg());
		if (!TextUtils.isEmpty(message.getButJson())) {
			findView(R.id.cardContainer).setOnClickListener(new CardClickListener(this, message));
		}
	}

}
