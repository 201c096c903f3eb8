/*
 * Parses one building entry: the "info" text is parsed into a new PlaceInfo, and "users" becomes
 * an int count that is 0 when the key is absent.
 */
package com.brireza.TripleFight.module.login;

import org.json.JSONObject;

import com.juxin.mumu.bean.net.ApiResponse;
import com.brireza.TripleFight.module.feed.PlaceInfo;

public class BuildingInfo extends ApiResponse {

    private PlaceInfo place;
    private int users;

    @Override
    public void parseJson(String json) {
        JSONObject jo = getJsonObject(json);

        place = new PlaceInfo();
        place.parseJson(jo.optString("info"));
        users = jo.optInt("users");
    }

}
