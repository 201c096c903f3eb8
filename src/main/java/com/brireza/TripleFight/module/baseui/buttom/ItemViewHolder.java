/*
 * Caches a bottom sheet row's title view so recycled rows skip findViewById.
 */
package com.brireza.TripleFight.module.baseui.buttom;

import android.widget.TextView;

public class ItemViewHolder {
	final ButtomItemAdapter adapter;
	
	public ItemViewHolder(ButtomItemAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView title;
}
