/*
 * Caches the views of one selectable address row and switches its check icon between the selected
 * and unselected drawables.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;

class AddressViewHolder {

	final AddressAdapter adapter;
	TextView nameView;
	TextView phoneView;
	TextView addressView;
	ImageView checkIcon;

	AddressViewHolder(AddressAdapter adapter) {
		this.adapter = adapter;
	}

	public void setChecked(Boolean checked) {
		// The Boolean is unboxed here, so passing null throws NullPointerException.
		if (checked) {
			checkIcon.setImageResource(R.drawable.selected);
		} else {
			checkIcon.setImageResource(R.drawable.unselected);
		}
	}
}
