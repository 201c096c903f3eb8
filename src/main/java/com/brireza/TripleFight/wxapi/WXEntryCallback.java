/*
 * The callback passed with the share report. Its onResponse ignores the reply, so the report's
 * outcome changes nothing here.
 */
package com.brireza.TripleFight.wxapi;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class WXEntryCallback implements ResponseCallback {

	final WXEntryActivity activity;

	WXEntryCallback(WXEntryActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onResponse(Response argResponse) {
	}
}
