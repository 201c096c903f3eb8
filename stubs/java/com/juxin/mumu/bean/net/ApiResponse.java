// Stand-in for the maker's framework (com.juxin.*): the base of every parsed server reply. A
// subclass reads its fields in parseJson(String) with the JSON helpers here; a list of entries is
// parsed entry by entry into instances of the given ApiResponse subclass. Written from its callers.
package com.juxin.mumu.bean.net;

import com.juxin.mumu.bean.model.PageList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class ApiResponse {

    /** Reads this object's fields from the JSON text; the base class reads nothing. */
    public void parseJson(String json) {
    }

    /** The JSON object in the text, or an empty object when the text is not one. */
    public JSONObject getJsonObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    /** The JSON array in the text, or an empty array when the text is not one. */
    public JSONArray getJsonArray(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONArray();
        }
    }

    /**
     * One new instance of itemClass per array entry, each parsed from the entry's JSON text, in
     * array order. A null array gives an empty list.
     */
    public List getBaseDataList(JSONArray array, Class itemClass) {
        List list = new ArrayList();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            try {
                Constructor make = itemClass.getDeclaredConstructor();
                make.setAccessible(true);
                ApiResponse item = (ApiResponse) make.newInstance();
                item.parseJson(String.valueOf(array.opt(i)));
                list.add(item);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create " + itemClass, e);
            }
        }
        return list;
    }

    /**
     * A page of entries from an object holding "pages" (paging state) and "list" (the entries), or
     * null for a null object.
     */
    public PageList getPageInfo(JSONObject obj, Class itemClass) {
        if (obj == null) {
            return null;
        }
        PageList page = new PageList();
        page.parsePageList(obj.optJSONObject("pages"), obj.optJSONArray("list"), itemClass);
        return page;
    }
}
