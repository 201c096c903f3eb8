/*
 * Parses a JSON response whose addr array becomes a list of Address objects through the inherited
 * getBaseDataList; getAddresses returns null until parseJson has run.
 */
package com.brireza.TripleFight.module.center.address;

import com.juxin.mumu.bean.net.ApiResponse;

import java.util.List;

import org.json.JSONObject;

public class AddressList extends ApiResponse {
	
	private List addresses;

	public List getAddresses() {
		return addresses;
	}
	
	
	@Override
	public void parseJson(String jsonStr) {
		JSONObject jb = this.getJsonObject(jsonStr);
		addresses = this.getBaseDataList(jb.optJSONArray("addr"), Address.class);
	}

}
