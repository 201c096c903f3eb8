/*
 * Parses a single level number from a JSON response, leaving 0 when the level key is absent or
 * parseJson has not run.
 */
package com.brireza.TripleFight.module.msgview.emoticon;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class GiftLevel extends ApiResponse {
    private int level=0;

    public int getLevel() {
        return level;
    }

    @Override
    public void parseJson(String responseString) {
        JSONObject object=getJsonObject(responseString);
        level=object.optInt("level");
    }
}
