/*
 * Parses a users/show JSON reply into a nickname and an avatar address. It returns null for empty
 * text, malformed JSON, or a missing or empty screen_name.
 */
package com.brireza.TripleFight.ui.login.weibo;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微博用户信息（users/show 的结果）
 */
public class WeiboUserResponse {

	/** 昵称 */
	public String nickname;

	/** 头像地址 */
	public String avatar;

	/**
	 * 解析微博返回的用户信息，解析失败或没有昵称返回null
	 */
	public static WeiboUserResponse parse(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			WeiboUserResponse user = new WeiboUserResponse();
			user.nickname = jsonObject.optString("screen_name", "");
			if (TextUtils.isEmpty(user.nickname)) {
				return null;
			}
			// The avatar prefers avatar_large, then profile_image_url, then an empty string. For
			// {"screen_name":"a","profile_image_url":"p"} it is p.
			user.avatar = jsonObject.optString("avatar_large", jsonObject.optString("profile_image_url", ""));
			return user;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
