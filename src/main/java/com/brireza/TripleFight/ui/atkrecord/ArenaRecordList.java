/*
 * Parses a reply whose "list" array holds arena records, turning each element into an ArenaRecord
 * through getBaseDataList.
 */
package com.brireza.TripleFight.ui.atkrecord;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑战记录列表
 * 
 */
public class ArenaRecordList extends ApiResponse {

	/**
	 * Starts as an empty list so getRecords has a value before any parse.
	 */
	private List records = new ArrayList();

	public List getRecords() {
		return records;
	}

	@Override
	public void parseJson(String json) {
		JSONObject jsonObject = getJsonObject(json);
		JSONArray jsonArray = jsonObject.optJSONArray("list");

		records = getBaseDataList(jsonArray, ArenaRecord.class);
	}

}
