/*
 * Parses a key and an integer list, where the list arrives as a string and is turned into a
 * JSONArray by getJsonArray.
 */
package com.brireza.TripleFight.module.msgview.emoticon;

import java.util.ArrayList;
import java.util.List;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class KeyedIntList extends ApiResponse {

    private String key=null;
    private List values=null;
    public String getKey() {
        return key;
    }
    public List getValues() {
        return values;
    }

    @Override
    public void parseJson(String responseString) {
        JSONObject object=getJsonObject(responseString);
        key=object.optString("key");
        JSONArray array=getJsonArray(object.optString("list"));
        values=new ArrayList();
        // Each element goes through optInt, so an entry that isn't a number becomes 0.
        for (int i = 0; i < array.length(); i++) {
            values.add(array.optInt(i));
        }
    }
}
