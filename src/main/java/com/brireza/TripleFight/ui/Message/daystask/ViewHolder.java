/*
 * Caches a task row's icon, button and two text views in the row's tag so getView skips repeated
 * view lookups.
 */
package com.brireza.TripleFight.ui.Message.daystask;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	final DaysTaskAdapter adapter;
	public ImageView icon;
	public Button actionButton;
	public TextView titleText;
	public TextView descText;

	ViewHolder(DaysTaskAdapter adapter) {
		this.adapter = adapter;
	}
}
