package com.brireza.TripleFight.module.bean;

import com.juxin.mumu.bean.model.ApiResponse;
import com.juxin.mumu.bean.model.PageInfo;

import org.json.JSONObject;

/**
 * 事件列表
 */
public class EventPageInfo extends ApiResponse 
{
	private PageInfo pageInfo;

	public PageInfo getEventPage()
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
