/*
 * Wraps the chat_item_panel_info layout for one item: a text and an icon. The icon's visibility
 * comes from the layout until setIcon shows it.
 */
package com.brireza.TripleFight.ui.chat.custom;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.LayoutHolder;

/**
 * 资料卡片中的一项：可选的图标加文字
 */
public class InfoItemView extends LayoutHolder {
    private ImageView iconView;
    private TextView textView;

    public InfoItemView(Context context) {
        super(context);
        inflateLayout(R.layout.chat_item_panel_info);
        iconView = (ImageView) findView(R.id.info_icon);
        textView = (TextView) findView(R.id.info_text);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Sets the image and makes the icon visible. No method here hides it again.
     */
    public void setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(ImageView.VISIBLE);
    }
}
