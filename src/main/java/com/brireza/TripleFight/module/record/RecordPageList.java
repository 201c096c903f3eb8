/*
 * Parses a paged record list by passing "pages" and "list" to the base parsePageList with
 * RecordItem as the item type.
 */
package com.brireza.TripleFight.module.record;

import com.juxin.mumu.bean.model.PageList;

import org.json.JSONObject;

/**
 * 战绩列表信息
 */
public class RecordPageList extends PageList {
    @Override
    public void parseJson(String str) {
        JSONObject jsonObject = getJsonObject(str);
        parsePageList(jsonObject.optJSONObject("pages"), jsonObject.optJSONArray("list"), RecordItem.class);
    }
}
