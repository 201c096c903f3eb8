/*
 * List adapter that shows each big-face SmileItem as a thumbnail and a name, reusing recycled item
 * views.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.DataAdapter;
import com.brireza.TripleFight.module.msgview.emoticon.SmileItem;

import java.util.List;

/**
 * 大表情列表: 缩略图和名字
 */
public class BigFaceAdapter extends DataAdapter {

	public BigFaceAdapter(Context ctx, List faces) {
		super(ctx, faces);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates only when there is no recycled view; a reused view has its image and name
			// overwritten below.
			convertView = inflateItem(R.layout.chat_bigface_item);
		}
		SmileItem face = (SmileItem) getItem(position);
		// The thumbnail is loaded into the item's ImageView through the message-view module's
		// image request, using the item's icon value.
		ModuleRegistry.getMsgViewModule().reqImage((ImageView) convertView.findViewById(R.id.bigface_item_icon), face.getIco());
		((TextView) convertView.findViewById(R.id.bigface_item_name)).setText(face.getName());
		return convertView;
	}
}
