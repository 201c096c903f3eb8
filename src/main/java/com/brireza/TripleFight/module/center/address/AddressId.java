/*
 * Reads the address id under the key addrid from a JSON response; getAddrId returns it, or 0 when
 * the key is absent.
 */
package com.brireza.TripleFight.module.center.address;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class AddressId extends ApiResponse {

	public long getAddrId() {
		return addrId;
	}

	long addrId;
	
	@Override
	public void parseJson(String jsonStr) {
		JSONObject jb = this.getJsonObject(jsonStr);
		this.addrId = jb.optLong("addrid");
	}

}
