/*
 * Holds one coin record read from JSON: an info text, a time string and a coin count, each filled
 * by parseJson from the key of the same name.
 */
package com.brireza.TripleFight.module.center.coin;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class InfoStats extends ApiResponse {

	String info;
	String time;
	long coin;
	
	@Override
	public void parseJson(String jsonStr) {
		JSONObject jb = this.getJsonObject(jsonStr);
		this.info = jb.optString("info");
		this.time = jb.optString("time");
		this.coin = jb.optInt("coin");

	}

}
