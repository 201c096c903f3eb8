/*
 * Sends the same uid and scene type report as LoadingBeginReporter, but to the LoadingEnd
 * endpoint, reading the scene type through its getter. Failures are printed and swallowed.
 */
package com.brireza.TripleFight;

import org.json.JSONObject;

import com.brireza.TripleFight.module.setting.AppConstants;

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
			GameUtils.postJson(AppConstants.gameAltHost + "LoadingEnd", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
