package com.brireza.TripleFight;

import org.json.JSONObject;

final class LoadingBeginReporter implements Runnable {
	@Override
	public void run() {

		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("uid", GameBridge.getInstance().getUidLong());
			jsonObj.put("from", GameBridge.getInstance().sceneType);
			GameUtils.postJson("http://api.example:8333/LoadingBegin",
					jsonObj);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
