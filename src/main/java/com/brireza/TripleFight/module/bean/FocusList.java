/*
 * Parses the focus array into a list of FocusItem objects through getBaseDataList with
 * FocusItem.class and stores it. The list is raw-typed.
 */
package com.brireza.TripleFight.module.bean;

import com.juxin.mumu.bean.net.ApiResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 焦点列表
 */
public class FocusList extends ApiResponse 
{
	private ArrayList list;

	public FocusList()
	{
		super();
	}

	public void setList(ArrayList list)
	{
		this.list = list;
	}

	@Override
	public void parseJson(String info)
	{
		JSONObject obj = getJsonObject(info);
		JSONArray array = obj.optJSONArray("focus");
		ArrayList list = (ArrayList) getBaseDataList(array, FocusItem.class);
		setList(list);
	}
}
