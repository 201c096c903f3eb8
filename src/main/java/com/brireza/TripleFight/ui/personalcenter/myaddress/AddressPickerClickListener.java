/*
 * Opens the province and city picker with the form itself as the listener, so the choice arrives
 * in AddressFormView.onAddressSelected.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

import com.brireza.TripleFight.third.address.AddressCityPickerDialog;

class AddressPickerClickListener implements View.OnClickListener {

	final AddressFormView formView;

	AddressPickerClickListener(AddressFormView formView) {
		this.formView = formView;
	}

	@Override
	public void onClick(View v) {
		AddressCityPickerDialog.show2(formView.getContext(), formView);
	}
}
