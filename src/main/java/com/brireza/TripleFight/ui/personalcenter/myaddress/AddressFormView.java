/*
 * Holds the fields of an address form and turns them back into an Address. The constructor
 * inflates the layout, finds the views, hooks the area row to the city picker, then pre-fills the
 * form from the given address if there is one. The picker reports the chosen province and city
 * through onAddressSelected. These are kept in fields rather than read back from the area label,
 * and buildAddress combines them with the text fields.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.center.address.Address;
import com.brireza.TripleFight.third.address.AddressSelectListener;

public class AddressFormView extends LayoutHolder implements AddressSelectListener {

	// region properties

	EditText nameEdit;
	EditText phoneEdit;
	LinearLayout areaLayout;
	TextView areaText;
	EditText detailEdit;
	/**
	 * This is non-null only when the form was pre-filled, and buildAddress then keeps its id.
	 */
	Address address;
	String province;
	String city;

	// endregion

	// region private methods

	private void fillForm(Address address) {
		if (address != null) {
			nameEdit.setText(address.getName());
			Editable etext = nameEdit.getText();
			// Places the cursor at the end of the pre-filled name.
			Selection.setSelection(etext,etext.length());
			phoneEdit.setText(address.getPhone());
			areaText.setText(address.getProvince() + address.getCity());
			detailEdit.setText(address.getDetail());
			// Province and city are kept separately because the area label shows them joined
			// together.
			province = address.getProvince();
			city = address.getCity();
			this.address = address;
		}
	}

	private void initViews() {
		nameEdit = (EditText) findView(R.id.name);
		phoneEdit = (EditText) findView(R.id.phone);
		areaLayout = (LinearLayout) findView(R.id.area_layout);
		areaText = (TextView) findView(R.id.area_text);
		detailEdit = (EditText) findView(R.id.detail);
	}

	private void setupListeners() {
		areaLayout.setOnClickListener(new AddressPickerClickListener(this));
	}

	// endregion

	// region constructors

	public AddressFormView(Context context, Address address) {
		super(context);

		inflateLayout(R.layout.view_address_form);
		initViews();
		setupListeners();
		// This must run after initViews because it writes into the found views. A null address
		// leaves every field empty and province and city null.
		fillForm(address);
	}

	// endregion

	// region public methods

	@Override
	public void onAddressSelected(String... values) {
		// Only the first two values are used, and fewer than two throw
		// ArrayIndexOutOfBoundsException.
		areaText.setText(values[0] + values[1]);
		this.province = values[0];
		this.city = values[1];
	}

	public Address buildAddress() {

		if (this.address != null) {
			return new Address(
					this.address.getId(),
					phoneEdit.getText().toString(),
					province,
					city,
					nameEdit.getText().toString(),
					detailEdit.getText().toString()
			);
		}

		// An address not loaded from an existing one gets id 0.
		return new Address(
				0,
				phoneEdit.getText().toString(),
				province,
				city,
				nameEdit.getText().toString(),
				detailEdit.getText().toString()
		);
	}

	// endregion
}
