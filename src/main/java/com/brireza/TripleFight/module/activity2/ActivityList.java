/*
 * Parses an activity response by turning its "list" array into ActivityItem objects through the
 * base class helper, logging the raw array and the item count under the "_test" tag.
 */
package com.brireza.TripleFight.module.activity2;

import android.util.Log;

import com.juxin.mumu.bean.net.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 活动返回结果.
 *
 */
public class ActivityList extends ApiResponse {

    /**
     * Starts empty so getItems is non-null before parseJson runs; parseJson replaces the list
     * rather than appending to it.
     */
    private List items = new ArrayList();

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public void parseJson(String jsonString) {
        JSONObject jsonObject = getJsonObject(jsonString);
        Log.d("_test", String.valueOf(jsonObject.optJSONArray("list")));
        setItems(getBaseDataList(jsonObject.optJSONArray("list"), ActivityItem.class));
        Log.d("_test", "list size = " + getItems().size());
    }
}
