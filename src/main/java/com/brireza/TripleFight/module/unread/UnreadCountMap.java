package com.brireza.TripleFight.module.unread;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 各标签的未读数：{"unread":{"pet":1,"event":2}}
 */
public class UnreadCountMap extends ApiResponse {

    private HashMap<String, Integer> counts = new HashMap<String, Integer>();

    @Override
    public void parseJson(String json) {
        JSONObject jo = getJsonObject(json).optJSONObject("unread");
        if (jo == null) return;
        for (Iterator<String> it = jo.keys(); it.hasNext(); ) {
            String key = it.next();
            counts.put(key, jo.optInt(key));
        }
    }

    /**
     * 未返回的标签记为0
     */
    public int getCount(String tab) {
        Integer count = counts.get(tab);
        return count == null ? 0 : count;
    }
}
