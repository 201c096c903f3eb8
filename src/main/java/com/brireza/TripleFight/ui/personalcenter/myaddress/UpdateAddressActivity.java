/*
 * Edits an existing address or adds a new one, depending on the "type" intent extra, whose default
 * of 1 means add. An optional serialized "address" extra pre-fills the form. The form is built
 * first, then the title and bottom button: add mode uses AddAddressClickListener, and other types
 * use SaveAddressClickListener and show a delete button handled by onClick. Both listeners read
 * formView and call validate on this activity.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.juxin.mumu.bean.utils.PhoneUtils;
import com.juxin.mumu.bean.utils.StringUtils;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.center.address.Address;
import com.brireza.TripleFight.modules.ModuleRegistry;

public class UpdateAddressActivity extends BaseActivity implements View.OnClickListener {

	// region properties

	LinearLayout container;
	AddressFormView formView;
	TextView deleteButton;
	int type;

	// endregion

	// region private methods

	private void initForm(Address address) {
		container = (LinearLayout) findViewById(R.id.custom_content);
		formView = new AddressFormView(this, address);
		container.addView(formView.getContentView());
		deleteButton = (TextView) findViewById(R.id.delete);

		// type 1 adds a new address, so there is nothing to delete
		if (type == 1) {
			deleteButton.setVisibility(View.GONE);
		} else {
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(this);
		}
	}

	/**
	 * The checks run in order, and only the first failure is toasted. For example, a form with a
	 * name but no area chosen stops at the province and city check.
	 */
	Boolean validate(Address address) {
		if (StringUtils.isEmpty(address.getName())) {
			ToastUtils.show("请填写收货人");
			return false;
		}
		if (!PhoneUtils.isPhoneNumber(address.getPhone())) {
			ToastUtils.show("请填写正确的手机号码");
			return false;
		}
		if (StringUtils.isEmpty(address.getProvince()) || StringUtils.isEmpty(address.getCity())) {
			ToastUtils.show("请选择收货地址");
			return false;
		}
		if (StringUtils.isEmpty(address.getDetail())) {
			ToastUtils.show("请填写具体地址");
			return false;
		}
		return true;
	}

	// endregion

	// region title and buttons

	private void inflateSlideMenu() {

		setCloseButton(R.id.close);

		if (type == 1) {
			showTitleBar(R.id.close, "添加地址");
			setBottomButtonDefault("添加", new AddAddressClickListener(this));
		} else {
			showTitleBar(R.id.close, "修改地址");
			setBottomButtonDefault("保存", new SaveAddressClickListener(this));
		}
	}

	// endregion

	// region lifecycle methods

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_update_address);

		Intent intent = getIntent();
		// type must be read before initForm and inflateSlideMenu because both branch on it. With
		// no extras, the screen opens as a blank add form.
		type = intent.getIntExtra("type", 1);
		Address address = (Address) intent.getSerializableExtra("address");
		initForm(address);
		inflateSlideMenu();
	}

	// endregion

	// region public methods

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.delete:
				LoadingDialog.show(UpdateAddressActivity.this, "删除中..");
				// The id comes from buildAddress, which keeps the pre-filled address's id; a form
				// with no address would send 0.
				ModuleRegistry.getUserCenterModule().deleteAddress(new DeleteAddressCallback(this), formView.buildAddress().getId());
				break;
		}

	}

	// endregion
}
