/*
 * Runs when the settings module finishes the avatar step started by AccountCheckCallback. It opens
 * registration prefilled with the third-party nickname and avatar, then clears the stored token
 * and resets the login helper's access token.
 */
package com.brireza.TripleFight.ui.login;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.ui.utils.Navigator;

class ProfileRefreshCallback implements Action {

	final AccountCheckCallback parent;

	ProfileRefreshCallback(AccountCheckCallback parent) {
		this.parent = parent;
	}

	@Override
	public void execute() {
		Navigator.openRegister(parent.login.context, ModuleRegistry.getSettingsModule().getThirdNickname(),
				ModuleRegistry.getSettingsModule().getThirdAvatar());
		TokenStore.clear(App.appContext);
		parent.login.accessToken = new Oauth2AccessToken();
	}
}
