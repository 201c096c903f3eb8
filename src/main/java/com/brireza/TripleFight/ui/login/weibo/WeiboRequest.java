package com.brireza.TripleFight.ui.login.weibo;

import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.utils.LogUtil;

/**
 * 第三方登陆相关请求
 */
public abstract class WeiboRequest {

	private static final String logTag = WeiboRequest.class.getName();

	/** 上下文 */
	protected Context context;

	/** 微博信用的app key */
	protected String appKey;

	/** Ouath2.0授权书 */
	protected Oauth2AccessToken accessToken;

	/**
	 * 构造函数
	 *
	 * @param context
	 *            上下文
	 * @param appKey
	 *            微博信用的app key
	 * @param accessToken
	 *            Ouath2.0授权书
	 */
	public WeiboRequest(Context context, String appKey, Oauth2AccessToken accessToken) {
		this.context = context;
		this.appKey = appKey;
		this.accessToken = accessToken;
	}

	/**
	 * 发送请求
	 *
	 * @param url
	 *            请求的 URL 地址
	 * @param params
	 *            请求参数
	 * @param httpMethod
	 *            HTTP 请求方法
	 * @param listener
	 *            异步请求回调接口
	 *
	 * @see com.sina.weibo.sdk.net.WeiboParameters
	 */
	protected void sendRequest(String url, WeiboParameters params, String httpMethod, RequestListener listener) {

		if (this.accessToken != null && !TextUtils.isEmpty(url) && params != null && !TextUtils.isEmpty(httpMethod)
				&& listener != null) {

			params.put("access_token", accessToken.getToken());
			new AsyncWeiboRunner(context).requestAsync(url, params, httpMethod, listener);
		} else {
			LogUtil.e(logTag, "Argument error!");
		}
	}
}
