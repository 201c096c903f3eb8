/*
 * Binds the gift cells of one grid page, each showing icon, name, price with a diamond suffix and
 * info text. Cells are recycled through a GiftViewHolder kept as the view tag, and every bind
 * reloads the icon and recomputes the lock overlay.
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
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.emoticon.GiftInfo;

import java.util.List;

/**
 * 礼物列表
 */
public class GiftAdapter extends DataAdapter {

	/**
	 * Chat whose user id selects the gift level that decides locking.
	 */
	private ChatAdapter chatAdapter = null;

	public GiftAdapter(Context ctx, List datas, ChatAdapter chatAdapter) {
		super(ctx, datas);
		this.chatAdapter = chatAdapter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder = null;
		if (convertView == null) {
			holder = new GiftViewHolder(this);
			convertView = inflateItem(R.layout.chat_gift_item);

			holder.icon = (ImageView) convertView.findViewById(R.id.gift_item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.gift_item_name);
			holder.price = (TextView) convertView.findViewById(R.id.gift_item_price);
			holder.earn = (TextView) convertView.findViewById(R.id.gift_item_earn);
			holder.lockView = convertView.findViewById(R.id.lock_layout);
			// Each new cell's lock overlay gets its own listener holding this adapter.
			holder.lockView.setOnClickListener(new GiftItemClickListener(this));
			
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}
		GiftInfo gift = (GiftInfo) getItem(position);
		ModuleRegistry.getMsgViewModule().reqImage(holder.icon, gift.getImg());
		holder.name.setText(gift.getName());
		holder.price.setText(gift.getPrice() + "钻石");
		holder.earn.setText(gift.getInfo());
		// The lock shows while the stored gift level for the chat's user is below the gift's
		// price; e.g. level 50 locks a gift priced 100 and unlocks one priced 50.
		if (ModuleRegistry.getMsgViewModule().getGiftLevel(chatAdapter.getUserIdLong()) < gift.getPrice()) {
			holder.lockView.setVisibility(View.VISIBLE);
		} else {
			holder.lockView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
