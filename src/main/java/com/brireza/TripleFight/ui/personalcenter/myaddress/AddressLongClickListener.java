/*
 * Handles a long press on a selectable address row by showing a bottom-sheet menu with edit and
 * delete items. The menu's listener keeps a reference back to this object to reach the pressed
 * address and its adapter.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

import com.brireza.TripleFight.module.baseui.buttom.ActionItem;
import com.brireza.TripleFight.module.baseui.buttom.ButtomSheetDialog;
import com.brireza.TripleFight.module.center.address.Address;

import java.util.ArrayList;
import java.util.List;

class AddressLongClickListener implements View.OnLongClickListener {

	final AddressAdapter adapter;
	final Address address;

	AddressLongClickListener(AddressAdapter adapter, Address address) {
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public boolean onLongClick(View v) {
		List<ActionItem> items = new ArrayList<ActionItem>();
		// The ids 1 and 2 are the values AddressMenuListener switches on, so both places must
		// change together.
		items.add(new ActionItem(1, "编辑地址"));
		items.add(new ActionItem(2, "删除地址"));
		ButtomSheetDialog dialog = new ButtomSheetDialog(adapter.getContext());
		dialog.setListener(new AddressMenuListener(this));
		dialog.showList(items);
		dialog.showContent();
		// Returning true consumes the long press, so the row's click listener does not also fire.
		return true;
	}
}
