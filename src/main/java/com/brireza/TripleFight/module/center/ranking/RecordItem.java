package com.brireza.TripleFight.module.center.ranking;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

/**
 * Also parsed from the nested "gameinfo" object of UserProfile.
 */
public class RecordItem extends ApiResponse {

    private long recordId;
    private String des;
    private int ranking;

    public int getRanking() {
        return ranking;
    }

    public long getRecordId() {
        return recordId;
    }

    @Override
    public void parseJson(String jsonStr) {
        JSONObject jb = this.getJsonObject(jsonStr);
        // Absent keys give 0 or empty strings, so a 0 ranking may mean no data.
        this.recordId = jb.optLong("record_id");
        this.des = jb.optString("des");
        this.ranking = jb.optInt("ranking");

    }

}
