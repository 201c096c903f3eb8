/*
 * Holds one gift entry parsed from JSON: id from gid, name from the short key n, plus description,
 * image, resource, price, earn and level, with 0 or null defaults until parseJson runs.
 */
package com.brireza.TripleFight.module.msgview.emoticon;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class GiftInfo extends ApiResponse {
    private int giftId=0;

    private String name=null;

    private String info=null;

    private String img=null;

    private String res=null;

    private int price=0;

    private int earn=0;

    private int level=0;
    public int getGiftId() {
        return giftId;
    }
    public String getName() {
        return name;
    }
    public String getInfo() {
        return info;
    }
    public String getImg() {
        return img;
    }
    public int getPrice() {
        return price;
    }
    public int getLevel() {
        return level;
    }
    public String getRes() {
        return res;
    }
    @Override
    public void parseJson(String responseString) {
        JSONObject object=getJsonObject(responseString);
        // optInt and optString turn missing keys into 0 or an empty string, so after parsing the
        // string fields are not null.
        giftId=object.optInt("gid");
        name=object.optString("n");
        info=object.optString("info");
        img=object.optString("img");
        res=object.optString("res");
        price=object.optInt("price");
        earn=object.optInt("earn");
        level=object.optInt("level");
    }
}
