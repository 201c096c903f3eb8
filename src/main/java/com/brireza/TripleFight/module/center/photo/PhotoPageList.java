/*
 * Parses a paged photo list by passing "pages" and "list" to the base parsePageList with MyPhoto
 * as the item type, but only when a "list" array is present.
 */
package com.brireza.TripleFight.module.center.photo;

import com.juxin.mumu.bean.model.PageList;

import org.json.JSONObject;

/**
 * 相册列表实体类
 */
public class PhotoPageList extends PageList {
    @Override
    public void parseJson(String str) {
        JSONObject jsonObject = getJsonObject(str);
        if (jsonObject.optJSONArray("list") != null) {
            super.parsePageList(jsonObject.optJSONObject("pages"), jsonObject.optJSONArray("list"), MyPhoto.class);
        }
    }
}
