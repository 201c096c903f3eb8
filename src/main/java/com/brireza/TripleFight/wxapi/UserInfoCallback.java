/*
 * Handles the user-info load for an existing account. On success it closes the loading dialog
 * after 1000 ms. It then continues in RegClearCallback if the settings module reports the guide
 * complete, and in NavClearCallback otherwise. On failure it toasts text derived from the response
 * message, closes the dialog at once and finishes the activity.
 */
package com.brireza.TripleFight.wxapi;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.utils.InputValidator;

class UserInfoCallback implements ResponseCallback {

	final LoginCheckCallback flow;

	UserInfoCallback(LoginCheckCallback flow) {
		this.flow = flow;

	}

	@Override
	public void onResponse(Response argResponse) {
		if (argResponse.isSuccess()) {
			// The guide check runs when the response arrives, not when the delayed callback fires.
			if (ModuleRegistry.getSettingsModule().isGuideComplete()) {
				LoadingDialog.dismissDelayed(1000, new RegClearCallback(this));
			} else {
				LoadingDialog.dismissDelayed(1000, new NavClearCallback(this));
			}
		} else {
			ToastUtils.show(InputValidator.orNetworkError(argResponse.getMessage()));
			LoadingDialog.dismiss();
			this.flow.activity.finish();
		}
	}
}
