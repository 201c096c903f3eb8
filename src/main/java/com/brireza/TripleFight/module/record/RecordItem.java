/*
 * Holds one record entry parsed from JSON, with ten fields copied through their setters; missing
 * keys give 0 or an empty string. logId, info and from have setters but no getter here, so outside
 * code can set them but not read them.
 */
package com.brireza.TripleFight.module.record;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

/**
 * 战绩记录
 */
public class RecordItem extends ApiResponse {
    private long id;
    private long logId;
    private String name;
    private String img;
    /**
     * tm is kept as the raw JSON string; it is not parsed into a time value here.
     */
    private String tm;
    private String info;
    private String fromInfo;
    private int from;
    private int status;
    private int type;

    public String getFromInfo() {
        return this.fromInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getName() {
        return this.name;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFromInfo(String fromInfo) {
        this.fromInfo = fromInfo;
    }

    public int getType() {
        return this.type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTm() {
        return this.tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public int getStatus() {
        return this.status;
    }

    public long getId() {
        return this.id;
    }

    @Override
    public void parseJson(String str) {
        // Every field is overwritten on each parse, so an object can be reused for a new payload.
        JSONObject jsonObject = getJsonObject(str);
        setId(jsonObject.optLong("id"));
        setName(jsonObject.optString("name"));
        setFrom(jsonObject.optInt("from"));
        setImg(jsonObject.optString("img"));
        // The JSON key "log_id" maps to logId.
        setLogId(jsonObject.optLong("log_id"));
        setStatus(jsonObject.optInt("status"));
        setTm(jsonObject.optString("tm"));
        setInfo(jsonObject.optString("info"));
        setType(jsonObject.optInt("type"));
        // The JSON key is "frominfo", all lower case, unlike the camelCase field name.
        setFromInfo(jsonObject.optString("frominfo"));
    }
}
