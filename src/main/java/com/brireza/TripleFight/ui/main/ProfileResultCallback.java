/*
 * Handles the profile load started by LaunchActivity.navigateNext, where isFromCache tells a
 * cached answer from a fresh one. An empty nickname leads to registration, but only on a fresh
 * answer. A nickname that is present clears the cached settings state on a fresh answer, and on
 * either kind closes the dialog after 1000 ms and runs ForceExitCallback to open the chat room. A
 * failed response shows its message as a toast and returns to login.
 */
package com.brireza.TripleFight.ui.main;

import android.text.TextUtils;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.InputValidator;
import com.brireza.TripleFight.ui.utils.Navigator;

/**
  * 获取用户信息回调函数
  */
class ProfileResultCallback implements ResponseCallback {

    final LaunchActivity activity;

    ProfileResultCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isOk()) {
            if (TextUtils.isEmpty(ModuleRegistry.getUserCenterModule().getUserInfo().getNickname())) {
            	// A cached answer with an empty nickname does nothing, so the dialog stays up
            	// until the fresh answer arrives.
            	if (!response.isFromCache()) {
                    Navigator.openRegisterInfo(activity);
                    LoadingDialog.dismiss();
                    activity.finish();
				}
            } else {
            	if (!response.isFromCache()) {
            		// Only a fresh answer clears the cached state, and a cached answer goes
            		// straight to the delayed exit.
            		ModuleRegistry.getSettingsModule().clearCachedState();
				}
                LoadingDialog.dismissDelayed(1000, new ForceExitCallback(ProfileResultCallback.this));
            }
        } else {
            ToastUtils.show(InputValidator.orNetworkError(response.getMessage()));
            Navigator.openLogin(activity);
            activity.finish();
        }
    }
}
