/*
 * Drives Weibo SSO login. initApi builds the SDK AuthInfo and SsoHandler from the given Context,
 * startAuth starts authorization with a WeiboLoginListener, and handleActivityResult passes the
 * activity result back so the SDK can finish. The server's login answer reaches onResponse. The
 * package-private fields are shared with the listener and callback classes of this package, which
 * read context and replace accessToken.
 */
package com.brireza.TripleFight.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.login.weibo.WeiboAuthHelper;
import com.brireza.TripleFight.ui.utils.InputValidator;

public class WeiboLoginHelper extends ThirdPartyLogin implements ResponseCallback {

	private AuthInfo authInfo;
	private SsoHandler ssoHandler;

	WeiboAuthHelper apiRequest;
	Context context;
	Oauth2AccessToken accessToken;
	RequestListener requestListener = new WeiboUserInfoListener(WeiboLoginHelper.this);
	String cachedText;

	@Override
	protected void startAuth() {
		ssoHandler.authorize(new WeiboLoginListener(WeiboLoginHelper.this));
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// ssoHandler stays null until initApi has run, so an activity result that arrives earlier
		// is ignored.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void initApi(Context context) {
		this.context = context;
		authInfo = new AuthInfo(this.context, "", "https://api.weibo.com/oauth2/default.html",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		// initApi must be given an Activity, because any other Context makes this cast throw
		// ClassCastException.
		ssoHandler = new SsoHandler((Activity) this.context, authInfo);
	}

	@Override
	public void onResponse(Response response) {
		// On success the dialog closes after 300 ms and AccountCheckCallback runs. On failure it
		// closes at once and the response message is shown as a toast.
		if (response.isOk()) {
			LoadingDialog.dismissDelayed(300, new AccountCheckCallback(WeiboLoginHelper.this, response));
		} else {
			LoadingDialog.dismiss();
			ToastUtils.show(InputValidator.orNetworkError(response.getMessage()));
		}
	}
}
