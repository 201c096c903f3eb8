/*
 * Parses one focus entry: pic, text and an optional action object. The action is re-serialized
 * with toString and handed to CommandInfo to read its cmd and data. Without an action key, the
 * action field stays null.
 */
package com.brireza.TripleFight.module.bean;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

/**
 * 焦点列表item
 */
public class FocusItem extends ApiResponse
{
	private String pic;
	private String text;
	private CommandInfo action;

	public void setAction(CommandInfo action)
	{
		this.action = action;
	}

	public void setPic(String pic)
	{
		this.pic = pic;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	@Override
	public void parseJson(String info)
	{
		JSONObject object = getJsonObject(info);

		JSONObject actionObject = object.optJSONObject("action");
		if (actionObject != null)
		{
			setAction(new CommandInfo(actionObject.toString()));
		}
		setPic(object.optString("pic"));
		setText(object.optString("text"));
	}
}
