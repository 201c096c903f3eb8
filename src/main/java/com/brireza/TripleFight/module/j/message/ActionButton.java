/*
 * A button read from a notice's JSON: a label under "key", a command under "cmd", extra "data" and
 * a "selected" flag. toJson writes it back out.
 */
package com.brireza.TripleFight.module.j.message;

import org.json.JSONException;
import org.json.JSONObject;

import com.juxin.mumu.bean.net.ApiResponse;

public class ActionButton extends ApiResponse {

    private String key;
    private String cmd;
    private Boolean selected;
    private String data;

    public String getKey() {
        return key;
    }

    public String getCmd() {
        return cmd;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getData() {
        return data;
    }

    public String toJson() {
        JSONObject obj = new JSONObject();

        // Only key, cmd and data are written; selected is left out of the output.
        try {
            obj.put("key", key);
            obj.put("cmd", cmd);
            obj.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj.toString();
    }

    @Override
    public void parseJson(String json) {
        JSONObject obj = getJsonObject(json);

        // For a missing field, optString gives an empty string and optBoolean gives false.
        key = obj.optString("key");
        cmd = obj.optString("cmd");
        selected = obj.optBoolean("selected");
        data = obj.optString("data");
    }
}
