/*
 * Runs after the login loading dialog closes, and branches on the LoginResponse getIfNew flag. For
 * 1 it uploads the avatar and continues in LoginSentCallback. For 0 it shows a non-cancelable
 * loading dialog, loads the user's info and continues in UserInfoCallback. Any other value does
 * nothing, so the WXEntryActivity is left open.
 */
package com.brireza.TripleFight.wxapi;

import com.brireza.TripleFight.common.util.DelayedAction;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.login.LoginResponse;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;

class LoginCheckCallback implements DelayedAction {

	final WXEntryActivity activity;
	final Response argResponse;

	LoginCheckCallback(WXEntryActivity activity, Response argResponse) {
		this.activity = activity;
		this.argResponse = argResponse;
	}

	@Override
	public void execute() {

		// The cast assumes that a successful login response carries LoginResponse data.
		LoginResponse login = (LoginResponse) argResponse.getData();
		int status = login.getIfNew();
		if (status == 1) {
			ModuleRegistry.getSettingsModule().uploadAvatarThen(new LoginSentCallback(this));

		} else if (status == 0) {
			LoadingDialog.show(activity, "正在加载个人信息").setCancelable(false);
			ModuleRegistry.getUserCenterModule().loadMyInfo(new UserInfoCallback(this));

		}
	}
}
