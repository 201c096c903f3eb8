/*
 * Holds a user's id, avatar and nickname, read from the JSON keys "uid", "avatar" and "nickname";
 * absent keys give 0 or an empty string.
 */
package com.brireza.TripleFight.module.record;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

/**
 * 用户信息
 */
public class UserInfo extends ApiResponse {
    /**
     * These fields are only set; no getters are declared here.
     */
    private long userId;
    private String avatar;
    private String nickname;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void parseJson(String str) {
        JSONObject jsonObject = getJsonObject(str);
        setUserId(jsonObject.optLong("uid"));
        setAvatar(jsonObject.optString("avatar"));
        setNickname(jsonObject.optString("nickname"));
    }
}
