/*
 * Parses a reply whose users object holds a page of entries, turning it into a PageList of
 * UserInfo through the inherited getPageInfo.
 */
package com.brireza.TripleFight.module.activity;

import com.juxin.mumu.bean.net.ApiResponse;
import com.juxin.mumu.bean.model.PageList;

import org.json.JSONObject;

public class UserListInfo extends ApiResponse {

    private PageList page;

    public static String idKey = "id";
    public static String conditionKey = "condition";

    public UserListInfo() {
    }

    @Override
    public void parseJson(String jsonStr) {
        JSONObject jobj = getJsonObject(jsonStr);
        // jobj is replaced by the nested users object; the outer object is not used after this.
        jobj = jobj.optJSONObject("users");
        page = getPageInfo(jobj, UserInfo.class);
    }
}
