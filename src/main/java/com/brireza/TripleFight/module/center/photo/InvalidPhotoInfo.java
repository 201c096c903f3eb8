/*
 * Parses an error payload into a numeric code, a list of picture strings taken from the
 * "error_pic" array, and a reason text. Each parseJson call builds a new picture list, so repeated
 * parses never add up entries.
 */
package com.brireza.TripleFight.module.center.photo;

import java.util.ArrayList;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 相册无效信息
 */
public class InvalidPhotoInfo extends ApiResponse {
    private Long code;
    private ArrayList errorPics;
    private String errorReason;

    public ArrayList getErrorPics() {
        return this.errorPics;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public String getErrorReason() {
        return this.errorReason;
    }

    @Override
    public void parseJson(String str) {
        JSONObject jsonObject = getJsonObject(str);
        setCode(Long.valueOf(jsonObject.optLong("code")));
        this.errorPics = new ArrayList();
        JSONArray picArray = jsonObject.optJSONArray("error_pic");
        // The null check is in the loop condition, so a missing "error_pic" array gives an empty
        // list, not null.
        for (int i = 0; picArray != null && i < picArray.length(); i++) {
            this.errorPics.add(picArray.optString(i));
        }
        setErrorReason(jsonObject.optString("error_reason"));
    }
}
