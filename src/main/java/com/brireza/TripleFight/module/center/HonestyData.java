/*
 * Parses an honesty section from a JSON response into a current level and a list of HonestyItem
 * entries. It then posts both, in one map, on the event bus. Nothing happens when the honesty key
 * is absent or null.
 */
package com.brireza.TripleFight.module.center;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.modules.BaseModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 诚信度数据
 */
public class HonestyData extends BaseModule {

    private int level;// 当前等级

    private ArrayList honestyList;

    public void parseHonesty(JSONObject json) {
        if (!json.isNull("honesty")) {
            JSONObject honestyJson = new JSONObject();
            try {
                // optInt gives 0 when now_level is missing. If honesty is not an object,
                // getJSONObject throws and honestyJson stays empty, so an empty list is still
                // posted.
                level = json.optInt("now_level");
                honestyJson = json.getJSONObject("honesty");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A new list is made on each call, so a listener holding the previous list keeps it as
            // it was.
            honestyList = new ArrayList();
            Iterator<String> iterator = honestyJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                HonestyItem item = new HonestyItem();
                // Each value is read back as a string and parsed by HonestyItem; the object's keys
                // themselves are not kept.
                item.parseJson(honestyJson.optString(key));
                honestyList.add(item);
            }

            EventData data = new EventData();
            HashMap map = new HashMap();
            // Listeners read now_level and honesty_list from this map.
            map.put("now_level", level);
            map.put("honesty_list", honestyList);
            data.setData(map);
            EventBus.getInstance().post(MessageType.MT_Honesty_Change, data);
        }
    }

    @Override
    public void init() {
    }
}
