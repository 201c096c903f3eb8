package com.brireza.TripleFight;

import org.json.JSONObject;

class LoadingEndReporter implements Runnable
{
	final LoadGameActivity activity;
	LoadingEndReporter(LoadGameActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void run()
	{
		try {
			JSONObject obj = new JSONObject();
			obj.put("uid", GameBridge.getInstance().getUidLong());
			obj.put("from", GameBridge.getInstance().getSceneType());
			GameUtils.postJson("http://api.example:8333/LoadingEnd", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
