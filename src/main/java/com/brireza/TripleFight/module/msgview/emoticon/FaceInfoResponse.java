package com.brireza.TripleFight.module.msgview.emoticon;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 表情包信息: 版本id, 男女各自的名字和图片表, 表情包列表, 附加信息.
 */
public class FaceInfoResponse extends ApiResponse {
    private int id = 0;
    private String manName = null;
    private String womanName = null;
    private Map manImgMap = null;
    private Map womanImgMap = null;
    private List packs = null;
    private Map extraMap = null;

    public int getId() {
        return id;
    }

    public String getManName() {
        return manName;
    }

    public String getWomanName() {
        return womanName;
    }

    public Map getManImgMap() {
        return manImgMap;
    }

    public Map getWomanImgMap() {
        return womanImgMap;
    }

    public Map getExtraMap() {
        return extraMap;
    }

    /**
     * 按性别拷贝的表情包, 不适合该性别的不要.
     */
    public List getPacks(boolean isMale) {
        List list = new ArrayList();
        if (packs != null) {
            for (Object obj : packs) {
                SmilePack pack = ((SmilePack) obj).copyForGender(isMale);
                if (pack != null) list.add(pack);
            }
        }
        return list;
    }

    /**
     * 所有表情包的图标和表情图片, 以及男女图片表里的图片.
     */
    public List getAllImages() {
        List imgs = new ArrayList();
        if (packs != null) {
            for (Object obj : packs) {
                SmilePack pack = (SmilePack) obj;
                imgs.add(pack.getIco());
                imgs.addAll(pack.getImages());
            }
        }
        if (manImgMap != null) imgs.addAll(manImgMap.values());
        if (womanImgMap != null) imgs.addAll(womanImgMap.values());
        return imgs;
    }

    private static Map toMap(JSONObject object) {
        Map map = new HashMap();
        if (object != null) {
            Iterator keys = object.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                map.put(key, object.optString(key));
            }
        }
        return map;
    }

    @Override
    public void parseJson(String responseString) {
        JSONObject object = getJsonObject(responseString);
        id = object.optInt("ver");
        JSONObject man = object.optJSONObject("man");
        JSONObject woman = object.optJSONObject("woman");
        manName = man == null ? null : man.optString("name");
        womanName = woman == null ? null : woman.optString("name");
        manImgMap = toMap(man == null ? null : man.optJSONObject("imgs"));
        womanImgMap = toMap(woman == null ? null : woman.optJSONObject("imgs"));
        packs = getBaseDataList(object.optJSONArray("packs"), SmilePack.class);
        extraMap = toMap(object.optJSONObject("extra"));
    }
}
