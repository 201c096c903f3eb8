/*
 * Posts the player's uid and the bridge's scene type to the LoadingBegin endpoint. Any failure,
 * including building the JSON, is only printed.
 */
package com.brireza.TripleFight;

import org.json.JSONObject;

import com.brireza.TripleFight.module.setting.AppConstants;

final class LoadingBeginReporter implements Runnable {
	@Override
	public void run() {

		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("uid", GameBridge.getInstance().getUidLong());
			jsonObj.put("from", GameBridge.getInstance().sceneType);
			GameUtils.postJson(AppConstants.gameAltHost + "LoadingBegin",
					jsonObj);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
