/*
 * Parses a reply carrying a single following flag; optBoolean gives false when the key is missing
 * or is not a boolean.
 */
package com.brireza.TripleFight.module.activity;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class FollowingInfo extends ApiResponse {
    private boolean following;

    public void setFollowing(boolean following) {
        this.following = following;
    }

    @Override
    public void parseJson(String jsonStr) {
        JSONObject jobj = getJsonObject(jsonStr);
        setFollowing(jobj.optBoolean("following"));
    }
}
