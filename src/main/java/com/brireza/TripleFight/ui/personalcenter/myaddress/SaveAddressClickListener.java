/*
 * Sends the edited address to the user-center module when the save button on UpdateAddressActivity
 * is tapped, but only after that activity's validation passes.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

import com.brireza.TripleFight.module.center.address.Address;
import com.brireza.TripleFight.modules.ModuleRegistry;

class SaveAddressClickListener implements View.OnClickListener {

	final UpdateAddressActivity activity;

	SaveAddressClickListener(UpdateAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Address build = activity.formView.buildAddress();
		// A false result has already shown a toast for the failing field, so no request is sent.
		if (activity.validate(build)) {
			ModuleRegistry.getUserCenterModule().updateAddress(
					new SaveAddressCallback(this),
					activity.formView.buildAddress());
		}
	}
}
