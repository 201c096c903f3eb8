/*
 * Parses update details: a force flag, title, url, version, size, and summary lines from the
 * "summary" array. title and url start as empty strings, while size stays null until parsed.
 */
package com.brireza.TripleFight.module.setting;

import java.util.ArrayList;
import java.util.List;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 更新信息
 */
public class UpdateInfo extends ApiResponse {
    private int forceUpdate;
    private int version;
    private String size;
    /**
     * summary is public and created once, so a second parseJson adds to the lines already there
     * instead of replacing them.
     */
    public List summary = new ArrayList();
    private String title = "";
    private String url = "";

    public int getForceUpdate() {
        return this.forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return this.size;
    }

    public List getSummary() {
        return this.summary;
    }

    @Override
    public void parseJson(String str) {
        JSONObject jsonObject = getJsonObject(str);
        // The JSON key "is_force" feeds forceUpdate, which becomes 0 when the key is absent.
        setForceUpdate(jsonObject.optInt("is_force"));
        setTitle(jsonObject.optString("title"));
        setUrl(jsonObject.optString("url"));
        // version has a setter but no getter here.
        setVersion(jsonObject.optInt("ver"));
        setSize(jsonObject.optString("size"));
        JSONArray summaryArray = jsonObject.optJSONArray("summary");
        if (summaryArray != null) {
            for (int i = 0; i < summaryArray.length(); i++) {
                this.summary.add(summaryArray.optString(i));
            }
        }
    }
}
