/*
 * An event entry parsed from JSON. parseJson reads id, pic, style, title, tm and timeout from the
 * top level, and pic, text and the buts array from the nested content object. Within parseJson,
 * only parseButtons sets cmd, tip, data and defaultFlag. An event with no buttons, or with no
 * button marked def, therefore leaves those four at null and false.
 */
package com.brireza.TripleFight.module.bean;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 事件
 */
public class EventInfo extends ApiResponse {

	private long id;
	private String pic;
	private String style;
	private String time;
	private String title;
	private String contentPic;
	private String contentText;
	private JSONArray buttons;
	private String cmd;
	private boolean defaultFlag;
	private String tip;
	private String timeout;
	private String data;

	public String getPic() {
		return pic;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setButtons(JSONArray buttons) {
		this.buttons = buttons;
	}

	public void setDefaultFlag(boolean defaultFlag) {
		this.defaultFlag = defaultFlag;
	}

	public String getStyle() {
		return style;
	}

	/**
	 * 解析按钮，取默认按钮的属性
	 * @param buttonsArray
	 */
	public void parseButtons(JSONArray buttonsArray){
		for(int i=0;i<buttonsArray.length();i++){
			JSONObject obj = buttonsArray.optJSONObject(i);
			boolean def = obj.optBoolean("def");
			if(def){
				setCmd(obj.optString("cmd"));
				setDefaultFlag(def);
				setTip(obj.optString("tip"));
				setData(obj.optString("data"));
			}
		}
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContentPic() {
		return contentPic;
	}

	public void setContentPic(String contentPic) {
		this.contentPic = contentPic;
	}

	public String getContentText() {
		return contentText;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public JSONArray getButtons() {
		return buttons;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getCmd() {
		return cmd;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getTip() {
		return tip;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

	public String getTimeout() {
		return timeout;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getData() {
		return data;
	}

	@Override
	public void parseJson(String info) {
		JSONObject object = getJsonObject(info);
		// The nested content object holds the buttons, picture and text; its pic is kept as
		// contentPic, apart from the top-level pic.
		JSONObject content = object.optJSONObject("content");
		setButtons(content.optJSONArray("buts"));
		// A missing buts array leaves buttons null and skips parseButtons.
		if (getButtons() != null) {
			parseButtons(getButtons());
		}
		setContentPic(content.optString("pic"));
		setContentText(content.optString("text"));

		setId(object.optLong("id"));
		setPic(object.optString("pic"));
		setStyle(object.optString("style"));
		setTitle(object.optString("title"));
		setTime(object.optString("tm"));
		setTimeout(object.optString("timeout"));
	}
}
