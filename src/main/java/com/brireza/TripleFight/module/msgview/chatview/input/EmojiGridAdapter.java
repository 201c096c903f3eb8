/*
 * Adapter for one page of emoji cells, showing each Emoji's image resource in a recycled item
 * view.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.DataAdapter;

import java.util.List;

/**
 * 表情面板一页的表情格子.
 */
public class EmojiGridAdapter extends DataAdapter {

    public EmojiGridAdapter(Context context, List emojis) {
        super(context, emojis);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only without a recycled view; the image is set on every call, so a reused
            // cell never shows an earlier emoji.
            convertView = inflateItem(R.layout.view_emoji_item);
        }
        Emoji emoji = (Emoji) getItem(position);
        ((ImageView) convertView.findViewById(R.id.emoji_item_image)).setImageResource(emoji.resId);
        return convertView;
    }
}
