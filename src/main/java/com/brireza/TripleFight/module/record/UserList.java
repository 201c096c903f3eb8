/*
 * Parses a "users" object into a page of UserInfo items through the base getPageInfo. Without that
 * object, userPage keeps its earlier value, which is null on a new instance.
 */
package com.brireza.TripleFight.module.record;

import com.juxin.mumu.bean.net.ApiResponse;
import com.juxin.mumu.bean.model.PageList;

import org.json.JSONObject;

/**
 * 用户列表信息
 */
public class UserList extends ApiResponse {
    private PageList userPage;

    @Override
    public void parseJson(String str) {
        JSONObject jsonObject = getJsonObject(str);
        if (jsonObject.optJSONObject("users") != null) {
            this.userPage = getPageInfo(jsonObject.optJSONObject("users"), UserInfo.class);
        }
    }
}
