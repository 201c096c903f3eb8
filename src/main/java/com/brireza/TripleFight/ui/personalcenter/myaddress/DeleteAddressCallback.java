/*
 * Handles the reply to a delete started from the update screen. On success it shows a toast and
 * finishes that activity; on failure it shows a toast and the screen stays open.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class DeleteAddressCallback implements ResponseCallback {

	final UpdateAddressActivity activity;

	DeleteAddressCallback(UpdateAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Response response) {
		if (response.isSuccess()) {
			ToastUtils.show("删除成功");
			activity.finish();
		} else {
			ToastUtils.show("请求失败");
		}
	}
}
