/*
 * Holds one clickable element read from a JSON object: type, img and text at the top level, plus
 * an optional nested but object that describes the action. fromJson keeps the nested object both
 * as a string in butJson and broken out by parseAction into cmd, tip and data, so callers can use
 * either form.
 */
package com.brireza.TripleFight.module.message.element;

import org.json.JSONObject;

public class ButtonInfo {

    private String img;
    private String text;
    private String cmd;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;
    private String tip;
    private String data;
    private String butJson;

    public void fromJson(JSONObject jsonObject){
        setType(jsonObject.optString("type"));
        setImg(jsonObject.optString("img"));
        setText(jsonObject.optString("text"));
        // isNull is true both for an absent but key and for an explicit JSON null. In either case
        // cmd, tip, data and butJson keep their earlier values.
        if(!jsonObject.isNull("but")){
            JSONObject jsonObject1 = jsonObject.optJSONObject("but");
            setButJson(jsonObject1.toString());
            parseAction(jsonObject1);
        }
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void parseAction(JSONObject jsonObject){
        setCmd(jsonObject.optString("cmd"));
        setTip(jsonObject.optString("tip"));
        setData(jsonObject.optString("data"));
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getButJson() {
        return butJson;
    }

    public void setButJson(String butJson) {
        this.butJson = butJson;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
