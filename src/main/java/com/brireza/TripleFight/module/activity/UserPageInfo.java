/*
 * Parses the whole reply object as a page whose items are RoomInfo entries, and exposes the
 * resulting PageList through getUserPage.
 */
package com.brireza.TripleFight.module.activity;

import com.juxin.mumu.bean.net.ApiResponse;
import com.juxin.mumu.bean.model.PageList;

import org.json.JSONObject;

public class UserPageInfo extends ApiResponse {
    private PageList userPage;

    public UserPageInfo() {
    }

    public PageList getUserPage() {
        return userPage;
    }

    @Override
    public void parseJson(String jsonStr) {
        JSONObject jobj = getJsonObject(jsonStr);
        userPage = getPageInfo(jobj, RoomInfo.class);
    }
}
