/*
 * Parses a paged response by handing the pages object and the list array to the inherited
 * parsePageList, with InfoStats as the item class.
 */
package com.brireza.TripleFight.module.center.coin;

import com.juxin.mumu.bean.model.PageList;

import org.json.JSONObject;

public class InfoPageList extends PageList {

	@Override
	public void parseJson(String jsonStr) {
		JSONObject jb = this.getJsonObject(jsonStr);
		this.parsePageList(jb.optJSONObject("pages"), jb.optJSONArray("list"),
				InfoStats.class);
	}

}
