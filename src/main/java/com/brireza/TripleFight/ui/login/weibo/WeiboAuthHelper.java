/*
 * Requests a Weibo user's profile from the users/show endpoint as a GET, sending the uid together
 * with the app key held by the base request class.
 */
package com.brireza.TripleFight.ui.login.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * 微博用户信息请求（users/show）
 */
public class WeiboAuthHelper extends WeiboRequest {

	/** 用户信息接口 */
	private static final String URL_USERS_SHOW = "https://api.weibo.com/2/users/show.json";

	public WeiboAuthHelper(Context context, String appKey, Oauth2AccessToken accessToken) {
		super(context, appKey, accessToken);
	}

	/**
	 * 根据用户ID获取用户信息
	 *
	 * @param uid
	 *            需要查询的用户ID
	 * @param listener
	 *            异步请求回调接口
	 */
	public void requestUser(long uid, RequestListener listener) {
		// The parameters start from the app key, and the listener receives the raw reply
		// asynchronously.
		WeiboParameters params = new WeiboParameters(appKey);
		params.put("uid", uid);
		sendRequest(URL_USERS_SHOW, params, "GET", listener);
	}
}
