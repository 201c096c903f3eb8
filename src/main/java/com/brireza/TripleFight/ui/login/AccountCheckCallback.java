/*
 * Runs once the loading dialog closes after a successful login response, and branches on the
 * response's getIfNew value. A value of 1 asks the settings module to upload the avatar and passes
 * it a ProfileRefreshCallback, which opens registration. A value of 0 clears the stored token,
 * resets the helper's access token, shows a loading dialog and loads the user's own info. Any
 * other value does nothing.
 */
package com.brireza.TripleFight.ui.login;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brireza.TripleFight.common.util.DelayedAction;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.login.LoginResponse;

class AccountCheckCallback implements DelayedAction {

	final WeiboLoginHelper login;
	final Response result;

	AccountCheckCallback(WeiboLoginHelper login, Response result) {
		this.login = login;
		this.result = result;
	}

	@Override
	public void execute() {
		LoginResponse loginResponse = (LoginResponse) result.getData();
		final int type = loginResponse.getIfNew();
		if (type == 1) {
			ModuleRegistry.getSettingsModule().uploadAvatarThen(new ProfileRefreshCallback(AccountCheckCallback.this));
		} else if (type == 0) {
			// The same token reset happens in ProfileRefreshCallback, so both branches leave the
			// helper holding an empty Oauth2AccessToken.
			TokenStore.clear(App.appContext);
			login.accessToken = new Oauth2AccessToken();
			// The dialog cannot be cancelled, so it stays up while the loadMyInfo request is still
			// pending.
			LoadingDialog.show(login.context, "正在加载个人信息").setCancelable(false);
			ModuleRegistry.getUserCenterModule().loadMyInfo(new DelayedNavigateListener(AccountCheckCallback.this));
		}
	}
}
