package com.brireza.TripleFight.ui.login;

import android.text.TextUtils;

import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.ToastUtils;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.brireza.TripleFight.core.modules.ModuleRegistry;
import com.brireza.TripleFight.module.account.FromType;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.login.weibo.WeiboUserResponse;

/**
 * 微博用户信息请求结果监听
 */
class WeiboAuthListener2 implements RequestListener {

	final WeiboLoginHelper owner;

	WeiboAuthListener2(WeiboLoginHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(String s) {
		if (!TextUtils.isEmpty(s)) {
			Logger.log("", s);
			WeiboUserResponse weiboUserResponse = WeiboUserResponse.parse(s);

			if (weiboUserResponse != null) {
				ModuleRegistry.getSettingsModule().setThirdNickname(weiboUserResponse.nickname);
				ModuleRegistry.getSettingsModule().setThirdAvatar(weiboUserResponse.avatar);

				TokenStore.save(owner.context, owner.accessToken);
				LoadingDialog.show(owner.context, "").setCancelable(false);
				ModuleRegistry.getSettingsModule().setThirdUid(owner.accessToken.getUid());
				ModuleRegistry.getSettingsModule().thirdLogin(FromType.FROM_TYPE_WB, owner);
			} else {
				LoadingDialog.close();
				ToastUtils.show("");
			}
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		LoadingDialog.close();
		ToastUtils.show("");
	}
}
