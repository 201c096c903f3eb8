/*
 * One honesty level entry, parsed from JSON with the capitalized keys Level, Name, Num and Tips.
 * Missing numbers become 0 and missing strings become empty.
 */
package com.brireza.TripleFight.module.center;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class HonestyItem extends ApiResponse {

    public int level;
    public String name;
    public int num;
    public String tips;

    @Override
    public void parseJson(String response) {
        JSONObject json = getJsonObject(response);
        this.level = json.optInt("Level");
        this.name = json.optString("Name");
        this.num = json.optInt("Num");
        this.tips = json.optString("Tips");
    }
}
