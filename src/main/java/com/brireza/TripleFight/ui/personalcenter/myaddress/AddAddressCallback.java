/*
 * Handles the server reply to an add-address request. On success it finishes the
 * UpdateAddressActivity, reached through the click listener, and shows a success toast; on failure
 * it shows a toast and the form stays open.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class AddAddressCallback implements ResponseCallback {

	/**
	 * This is held only so the form's activity can be reached and closed after a successful add.
	 */
	final AddAddressClickListener listener;

	AddAddressCallback(AddAddressClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse(Response response) {
		if (response.isSuccess()) {
			listener.activity.finish();
			ToastUtils.show("添加成功");
		} else {
			ToastUtils.show("添加失败");
		}
	}
}
