/*
 * Holds a user's id, nickname, avatar, gender and coordinates parsed from JSON, reading the
 * coordinates from a nested "location" object; it implements Serializable.
 */
package com.brireza.TripleFight.module.feed;

import com.juxin.mumu.bean.net.ApiResponse;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息.
 *
 */
public class UserInfo extends ApiResponse implements Serializable {

    private long uid; //用户id
    private String nickname; //昵称
    private String avatar; //头像
    private int gender; // 性别
    private double lat; //纬度
    private double lng; //经度

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getGender() {
        return gender;
    }

    @Override
    public void parseJson(String jsonString) {
        JSONObject jsonObject = getJsonObject(jsonString);
        uid = jsonObject.optLong("uid");
        nickname = jsonObject.optString("nickname");
        avatar = jsonObject.optString("avatar");
        gender = jsonObject.optInt("gender");
        try {
            // optString hands over the nested object's text; a missing "location" gives an empty
            // string, which makes this constructor throw JSONException, so lat and lng keep their
            // prior values, 0.0 on a new object.
            JSONObject jsonLocation = new JSONObject(jsonObject.optString("location"));
            // Inside a present location, a missing lat or lng reads as NaN.
            lat = jsonLocation.optDouble("lat");
            lng = jsonLocation.optDouble("lng");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
