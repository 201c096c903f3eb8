/*
 * Handles the reply to a delete started from the long-press menu. On success it shows a toast and
 * calls the adapter's refresh listener, reached through the menu and long-click listeners; on
 * failure it only shows a toast.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class ConfirmDeleteCallback implements ResponseCallback {

	final AddressMenuListener parent;

	ConfirmDeleteCallback(AddressMenuListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResponse(Response response) {
		if (response.isSuccess()) {
			ToastUtils.show("删除成功");
			parent.parent.adapter.listener.onRefresh();
		} else {
			ToastUtils.show("请求失败");
		}
	}
}
