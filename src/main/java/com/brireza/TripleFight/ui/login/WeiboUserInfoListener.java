/*
 * Handles the Weibo user-info reply during Weibo login. A parsed reply stores the nickname and
 * avatar in the settings module, saves the helper's access token, shows a non-cancelable loading
 * dialog, and starts a third-party login with the token's uid as open id. A parse failure or
 * request error closes the loading dialog and shows a toast.
 */
package com.brireza.TripleFight.ui.login;

import android.text.TextUtils;

import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.setting.FromType;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.login.weibo.WeiboUserResponse;

/**
 * 微博用户信息请求结果监听
 */
class WeiboUserInfoListener implements RequestListener {

	final WeiboLoginHelper owner;

	WeiboUserInfoListener(WeiboLoginHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(String s) {
		// An empty reply leads to nothing at all: no dialog is closed and no toast is shown.
		if (!TextUtils.isEmpty(s)) {
			Logger.log("", s);
			WeiboUserResponse weiboUserResponse = WeiboUserResponse.parse(s);

			if (weiboUserResponse != null) {
				ModuleRegistry.getSettingsModule().setThirdNickname(weiboUserResponse.nickname);
				ModuleRegistry.getSettingsModule().setThirdAvatar(weiboUserResponse.avatar);

				TokenStore.writeAccessToken(owner.context, owner.accessToken);
				LoadingDialog.show(owner.context, "").setCancelable(false);
				ModuleRegistry.getSettingsModule().setOpenId(owner.accessToken.getUid());
				// The helper itself is passed as the callback for the third-party login.
				ModuleRegistry.getSettingsModule().thirdPartyLogin(FromType.FROM_TYPE_WB, owner);
			} else {
				LoadingDialog.dismiss();
				ToastUtils.show("");
			}
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		LoadingDialog.dismiss();
		ToastUtils.show("");
	}
}
