/*
 * Parses a post detail response into a Dynamic and its author's UserProfile, each fed the nested
 * object's JSON text; an "invalid_pic" value, when present, is parsed into an InvalidPhotoInfo
 * wrapped in a new PhotoAlbumResult.
 */
package com.brireza.TripleFight.module.feed;

import android.text.TextUtils;

import com.juxin.mumu.bean.net.ApiResponse;
import com.brireza.TripleFight.module.center.photo.InvalidPhotoInfo;
import com.brireza.TripleFight.module.center.photo.PhotoAlbumResult;
import com.brireza.TripleFight.module.center.ranking.UserProfile;

import org.json.JSONObject;

/**
 * 动态详情
 */
public class DynamicDetail extends ApiResponse {
    private Dynamic dynamic;
    private UserProfile user;
    private PhotoAlbumResult photo;
    private String invalidPic;

    @Override
    public void parseJson(String jsonString) {
        JSONObject jsonObject = getJsonObject(jsonString);
        dynamic = new Dynamic();
        dynamic.parseJson(jsonObject.optString("dynamic"));
        user = new UserProfile();
        user.parseJson(jsonObject.optString("user"));
        invalidPic = jsonObject.optString("invalid_pic");
        // TextUtils.isEmpty covers a missing key, since optString then gives an empty string; in
        // that case photo stays null.
        if(!TextUtils.isEmpty(invalidPic)) {
            InvalidPhotoInfo invalid = new InvalidPhotoInfo();
            invalid.parseJson(invalidPic);
            photo = new PhotoAlbumResult();
            photo.setInvalidPics(invalid);
        }
    }
}
