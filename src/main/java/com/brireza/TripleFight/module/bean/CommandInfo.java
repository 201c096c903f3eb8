/*
 * Parses a JSON object's cmd and data strings into fields, and the constructor parses at once.
 * Because it uses optString, an absent key gives an empty string rather than an exception.
 */
package com.brireza.TripleFight.module.bean;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class CommandInfo extends ApiResponse {

    private String cmd;
    private String data;

    /**
     * 构造函数
     * @param info json字符串
     */
    public CommandInfo(String info){
        parseJson(info);
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public void parseJson(String info) {
        JSONObject object = getJsonObject(info);
        setCmd(object.optString("cmd"));
        setData(object.optString("data"));
    }
}
