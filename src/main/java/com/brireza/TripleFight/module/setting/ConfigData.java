/*
 * Keeps the whole parsed config as a JSONObject, which SettingsImpl.getJsonString reads by section
 * and key.
 */
package com.brireza.TripleFight.module.setting;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

/**
 * 配置信息
 */
public class ConfigData extends ApiResponse {
    public JSONObject json = new JSONObject();

    @Override
    public void parseJson(String str) {
        this.json = getJsonObject(str);
    }
}
