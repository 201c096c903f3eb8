/*
 * Parses one room entry from JSON into a type, image, name, a nested NotifyMessage and a time
 * string. Missing string fields become empty strings through optString.
 */
package com.brireza.TripleFight.module.activity;

import com.juxin.mumu.bean.net.ApiResponse;
import com.brireza.TripleFight.module.j.message.NotifyMessage;

import org.json.JSONObject;

public class RoomInfo extends ApiResponse {
    private String type;
    private String img;
    private String name;
    private NotifyMessage roomNotify;
    private String time;

    public RoomInfo() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NotifyMessage getRoomNotify() {
        return roomNotify;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public void parseJson(String jsonStr) {
        JSONObject jobj = getJsonObject(jsonStr);
        setType(jobj.optString("type"));
        setImg(jobj.optString("img"));
        setName(jobj.optString("name"));
        // roomNotify is always a fresh NotifyMessage, so getRoomNotify does not return null after
        // parsing. It is filled only when room_notify is present, and its text is parsed as JSON.
        roomNotify = new NotifyMessage();
        if(jobj.has("room_notify")) {
            roomNotify.parseJson(jobj.optString("room_notify"));
        }
        // The time is read from the tm key.
        setTime(jobj.optString("tm"));
    }
}
