/*
 * Makes its stored position the adapter's selection; the adapter then redraws every row so the
 * check icon moves to this one.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

class AddressItemSelectListener implements View.OnClickListener {

	final AddressAdapter adapter;
	final int position;

	AddressItemSelectListener(AddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.setSelectedPosition(position);
	}
}
