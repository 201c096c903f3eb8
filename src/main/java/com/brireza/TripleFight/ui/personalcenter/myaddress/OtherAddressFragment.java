/*
 * Shows a blank address form for entering another address, with a title-bar close control and a
 * submit button, each wired to its own listener. validate checks the built address in order: name,
 * phone format, province and city, then detail. It toasts the first failure and returns false.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.juxin.mumu.bean.utils.PhoneUtils;
import com.juxin.mumu.bean.utils.StringUtils;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseFragment;
import com.brireza.TripleFight.module.center.address.Address;

public class OtherAddressFragment extends BaseFragment {


	AddressFormView formView;
	LinearLayout container2;
	long addressId;

	Boolean validate(Address address) {
		// For example, an empty name with a bad phone shows only the name toast, because the
		// checks stop at the first failure.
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

	private void initForm() {
		container2 = (LinearLayout) findView(R.id.custom_content);
		// A null address gives a blank form, and buildAddress then returns id 0.
		formView = new AddressFormView(getActivity(), null);
		container2.addView(formView.getContentView());
	}

	private void initButtons() {
		showTitleBar(R.id.close, "其它地址").setOnClickListener(new OtherAddressTabClickListener(this));

		setBottomButton("提交", getResources().getColor(R.color.text_green), new OtherAddressSubmitClickListener(this));
	}

	public void setAddressId(long addressId) {
		this.addressId = addressId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflateRootView(R.layout.fragment_other_address);

		// initForm and initButtons look up views in the root, so they must run after
		// inflateRootView.
		initForm();
		initButtons();

		return view;
	}
}
