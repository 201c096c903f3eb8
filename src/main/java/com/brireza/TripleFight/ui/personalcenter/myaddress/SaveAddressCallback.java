/*
 * Handles the reply to an update-address request. On success it finishes the
 * UpdateAddressActivity, reached through the click listener, and shows a toast; on failure it
 * shows a toast and the form stays open.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class SaveAddressCallback implements ResponseCallback {

	final SaveAddressClickListener listener;

	SaveAddressCallback(SaveAddressClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse(Response response) {
		if (response.isSuccess()) {
			listener.activity.finish();
			ToastUtils.show("修改成功");
		} else {
			ToastUtils.show("修改失败");
		}
	}

}
