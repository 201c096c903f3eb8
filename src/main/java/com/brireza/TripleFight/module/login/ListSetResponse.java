package com.brireza.TripleFight.module.login;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class ListSetResponse extends ApiResponse {

    private Long newVer;
    private String tradesJson;
    private String provincesJson;
    private String menTagsJson;
    private String womenTagsJson;

    public Long getNewVer() {
        return newVer;
    }

    public String getTradesJson() {
        return tradesJson;
    }

    public String getProvincesJson() {
        return provincesJson;
    }

    public String getMenTagsJson() {
        return menTagsJson;
    }

    public String getWomenTagsJson() {
        return womenTagsJson;
    }

    @Override
    public void parseJson(String json) {
        JSONObject jo = getJsonObject(json);

        newVer = jo.optLong("newver");
        if (newVer != 0) {
            // "" + turns a missing array into the text "null" rather than null.
            tradesJson = "" + jo.optJSONArray("trades");
            provincesJson = "" + jo.optJSONArray("provinces");
            menTagsJson = "" + jo.optJSONArray("mentags");
            womenTagsJson = "" + jo.optJSONArray("womentags");
        }

    }

}
