/*
 * Opens the update screen for a fixed list position. The item is read from the adapter at click
 * time, so whatever address sits at that position then is passed.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

import com.brireza.TripleFight.module.center.address.Address;
import com.brireza.TripleFight.ui.utils.Navigator;

class AddressItemClickListener implements View.OnClickListener {

	final AddressAdapter adapter;
	final int position;

	AddressItemClickListener(AddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Navigator.openUpdateAddress(adapter.getContext(), (Address) adapter.getItem(position));
	}
}
