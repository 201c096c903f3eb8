/*
 * Parses recommendation statistics: province, city and trade names, counts of adjacent and
 * same-trade users, and a list of BuildingInfo entries.
 */
package com.brireza.TripleFight.module.login;

import java.util.List;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class RecommendStatResponse extends ApiResponse {

    private String province;

    private String city;
    private String trade;
    private List buildings; /*BuildingInfo*/
    private int adjUsers;
    private int tradeUsers;

    @Override
    public void parseJson(String json) {

        JSONObject jo = getJsonObject(json);
        adjUsers = jo.optInt("adj_users");
        city = jo.optString("city");
        province = jo.optString("province");
        trade = jo.optString("trade");

        tradeUsers = jo.optInt("trade_users");

        // The "building" value is read as a string, turned into a JSON array, and then converted
        // by getBaseDataList into BuildingInfo objects.
        buildings = getBaseDataList(getJsonArray(jo.optString("building")), BuildingInfo.class);

    }
}
