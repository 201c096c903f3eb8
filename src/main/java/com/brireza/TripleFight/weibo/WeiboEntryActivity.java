/*
 * Receives the Weibo share response, shows a toast, records the outcome in a WeiboResultState and
 * then finishes. onCreate and onNewIntent pass the intent to the share API taken from
 * WeiboShareManager, and that API calls onResponse. onResponse stores the result and finishes, and
 * onDestroy then forwards the stored result to WeiboShareManager.notifyStatus. The result is
 * reported only when the activity is destroyed, and only if a response has set the status.
 */
package com.brireza.TripleFight.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.brireza.TripleFight.ToastUtil;
import com.brireza.TripleFight.share.WeiboShareManager;

public class WeiboEntryActivity extends Activity implements IWeiboHandler.Response {

	private IWeiboShareAPI shareApi = null;
	
	private WeiboResultState state = new WeiboResultState(this);

	/**
	 * 暂存微博的分享结果
	 */
	private void saveShareResult(boolean result) {
		// Setting the status is what lets onDestroy report. result is 1 for success and 0 for
		// cancel, failure or any other code.
		state.status = WeiboResultState.STATUS_SHARING;
		state.result = result ? 1 : 0;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.shareApi = WeiboShareManager.getInstance().getWeiboApi();
		this.shareApi.handleWeiboResponse(this.getIntent(), this);
	}

	@Override
	protected void onDestroy() {
		// 处理分享结果
		switch (state.status) {
		// Any other status reports nothing. This includes the initial -1 when no response arrived.
		case WeiboResultState.STATUS_SHARING:
			WeiboShareManager.getInstance().notifyStatus(state.result);
			break;
		}
		
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent.
		this.setIntent(intent);
		this.shareApi = WeiboShareManager.getInstance().getWeiboApi();
		this.shareApi.handleWeiboResponse(intent, this);
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		String message = "";
		// 0: 成功, 1: 取消, 2: 失败
		switch (baseResp.errCode) {
		case 0: {
			message = "发送成功";
			this.saveShareResult(true);
			break;
		}
		case 1: {
			message = "发送取消";
			this.saveShareResult(false);
			break;
		}
		case 2: {
			message = "发送失败";
			this.saveShareResult(false);
			break;
		}
		// Codes other than 0, 1 and 2 count as not shared.
		default: {
			message = "发送返回";
			this.saveShareResult(false);
			break;
		}
		}
		ToastUtil.show(this, message);
		// finish leads to onDestroy, which reports the stored result.
		this.finish();
	}
}
