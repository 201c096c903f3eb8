package com.brireza.TripleFight.ui.main;

import android.text.TextUtils;

import com.juxin.mumu.bean.util.ToastUtils;
import com.brireza.TripleFight.core.api.Response;
import com.brireza.TripleFight.core.api.ResponseCallback;
import com.brireza.TripleFight.core.modules.ModuleRegistry;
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
            if (TextUtils.isEmpty(ModuleRegistry.getUserCenterModule().getProfile().getNickname())) {
            	if (!response.isCache()) {
                    Navigator.openRegisterInfo(activity);
                    LoadingDialog.close();
                    activity.finish();
				}
            } else {
            	if (!response.isCache()) {
            		ModuleRegistry.getSettingsModule().onProfileLoaded();
				}
                LoadingDialog.runDelayed(1000, new ForceExitCallback(ProfileResultCallback.this));
            }
        } else {
            ToastUtils.show(InputValidator.orNetworkError(response.getMsg()));
            Navigator.openLogin(activity);
            activity.finish();
        }
    }
}
