/*
 * Holds a tag and its count read from the JSON keys tag and total; before parsing they are an
 * empty string and 0.
 */
package com.brireza.TripleFight.module.center.tag;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class TagStats extends ApiResponse {

	String tag = "";
	int total = 0;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getTotal() {
		return total;
	}

	@Override
	public void parseJson(String jsonStr) {
		JSONObject jb = this.getJsonObject(jsonStr);
		this.tag = jb.optString("tag");
		this.total = jb.optInt("total");

	}

}
