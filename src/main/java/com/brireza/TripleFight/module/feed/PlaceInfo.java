/*
 * Holds a place's id, name, address, picture and coordinates parsed from JSON, and implements
 * Serializable.
 */
package com.brireza.TripleFight.module.feed;

import com.juxin.mumu.bean.net.ApiResponse;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 场所信息.
 *
 */
public class PlaceInfo extends ApiResponse implements Serializable{

    /**
     * Kept as a String because parseJson reads "id" with optString, so a numeric id arrives as its
     * text: 42 becomes "42".
     */
    private String id; //场所id
    private String pic; //场所图片地址
    private String name; //名称
    private String address; //地址
    private double lat; //纬度
    private double lng; //经度

    public String getName() {
        return name;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public void parseJson(String jsonString) {
        JSONObject jsonObject = getJsonObject(jsonString);
        setName(jsonObject.optString("name"));
        setAddress(jsonObject.optString("address"));
        setId(jsonObject.optString("id"));
        // optDouble yields NaN, not 0, when "lat" or "lng" is missing or not numeric, so a NaN
        // coordinate marks a missing value.
        setLat(jsonObject.optDouble("lat"));
        setLng(jsonObject.optDouble("lng"));
        // pic has no setter or getter and is assigned directly here.
        pic = jsonObject.optString("pic");
    }
}
