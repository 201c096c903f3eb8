/*
 * Parses the base-data list reply. It reads "newver" and, only when that is nonzero, keeps the
 * trades, provinces, men's tags and women's tags arrays as raw JSON text for ListSetCallback to
 * store. With a zero version all four strings stay null.
 */
package com.brireza.TripleFight.module.login;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONArray;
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

        // optLong returns 0 when "newver" is missing or not a number, and that 0 is read as no
        // newer data.
        newVer = jo.optLong("newver");
        if (newVer != 0) {
            // A missing array leaves the field null.
            tradesJson = arrayText(jo, "trades");
            provincesJson = arrayText(jo, "provinces");
            menTagsJson = arrayText(jo, "mentags");
            womenTagsJson = arrayText(jo, "womentags");
        }

    }

    /**
     * Re-serializes the named array as JSON text. A value that is present but is not an array also
     * yields null.
     */
    private static String arrayText(JSONObject jo, String name) {
        JSONArray array = jo.optJSONArray(name);
        return array == null ? null : array.toString();
    }

}
