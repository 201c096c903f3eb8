/*
 * Parses the events object into a PageList of EventInfo items through getPageInfo, and
 * getEventPage exposes it.
 */
package com.brireza.TripleFight.module.bean;

import com.juxin.mumu.bean.net.ApiResponse;
import com.juxin.mumu.bean.model.PageList;

import org.json.JSONObject;

/**
 * 事件列表
 */
public class EventPageInfo extends ApiResponse 
{
	private PageList pageInfo;

	public PageList getEventPage()
	{
		return pageInfo;
	}

	@Override
	public void parseJson(String info)
	{
		JSONObject obj = getJsonObject(info);
		pageInfo = getPageInfo(obj.optJSONObject("events"), EventInfo.class);
	}
}
