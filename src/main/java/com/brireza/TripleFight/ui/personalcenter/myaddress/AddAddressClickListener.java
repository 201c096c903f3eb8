/*
 * Sends a new address to the user-center module when the add button on UpdateAddressActivity is
 * tapped, but only after that activity's validation passes.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

import com.brireza.TripleFight.module.center.address.Address;
import com.brireza.TripleFight.modules.ModuleRegistry;

class AddAddressClickListener implements View.OnClickListener {

	final UpdateAddressActivity activity;

	AddAddressClickListener(UpdateAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Address address = activity.formView.buildAddress();
		// validate toasts the first field that fails, so a false result simply sends no request.
		if (activity.validate(address)) {
			ModuleRegistry.getUserCenterModule().addAddress(
					new AddAddressCallback(this),
					activity.formView.buildAddress());
		}
	}
}
