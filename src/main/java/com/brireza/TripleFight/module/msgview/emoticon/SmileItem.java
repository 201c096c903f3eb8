/*
 * Holds one emoticon entry: id, name, icon and picture strings, and a gender marker that
 * SmilePack.filterItems reads as 0 for everyone, 1 for men and 2 for women.
 */
package com.brireza.TripleFight.module.msgview.emoticon;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

/**
 * 表情查看数据结构
 */
public class SmileItem extends ApiResponse{
    private int id=0;
    private String name=null;
    private String ico=null;
    private String pic=null;
    private int gender=0;

    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getIco() {
        return ico;
    }
    public String getPic() {
        return pic;
    }
    public int getGender() {
        return gender;
    }

    @Override
    public void parseJson(String responseString) {
        JSONObject object=getJsonObject(responseString);
        // Missing keys give 0 or an empty string, so gender defaults to 0, the value every filter
        // keeps.
        id=object.optInt("id");
        name=object.optString("name");
        ico=object.optString("ico");
        pic=object.optString("pic");
        gender=object.optInt("gender");
    }
}
