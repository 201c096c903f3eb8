/*
 * Acts on the item picked in the long-press menu. Id 1 opens the update screen for the pressed
 * address. Id 2 sends a delete request for its id, with a callback that reloads the list on
 * success. Any other id does nothing.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;
import android.widget.AdapterView;

import com.brireza.TripleFight.module.baseui.buttom.ActionItem;
import com.brireza.TripleFight.module.baseui.buttom.ButtomItemClickListener;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.utils.Navigator;

class AddressMenuListener implements ButtomItemClickListener {

	final AddressLongClickListener parent;

	AddressMenuListener(AddressLongClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onItemClick(AdapterView parent1, View view, int position, long id) {
		// The item is read back from the dialog list's adapter, so its id, not its position,
		// decides the action.
		ActionItem item = (ActionItem) parent1.getAdapter().getItem(position);
		switch (item.getId()) {
			case 1:
				Navigator.openUpdateAddress(parent.adapter.getContext(), parent.address);
				break;
			case 2:
				ModuleRegistry.getUserCenterModule().deleteAddress(new ConfirmDeleteCallback(this), parent.address.getId());
				break;
		}
	}
}
