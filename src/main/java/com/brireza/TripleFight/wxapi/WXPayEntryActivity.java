/*
 * Receives WeChat pay, auth and share responses through the API from WeChatPayManager, stores the
 * outcome in a WxPayResultState and finishes. onResp dispatches on the response type, and each
 * save method records a status and a 1 or 0 result. onDestroy forwards that result to
 * WeChatPayManager, adding the auth code for auth. Nothing is reported until the activity is
 * destroyed.
 */
package com.brireza.TripleFight.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.brireza.TripleFight.share.WeChatPayManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;

	private WxPayResultState state = new WxPayResultState(this);
	
	/**
	 * 暂存支付结果
	 */
	private void savePayResult(int errCode) {		
		// message is used only for the toast below.
		String message = "";
		int result = 0;
		switch (errCode) {
		case BaseResp.ErrCode.ERR_OK:
			message = "支付成功";
			result = 1;
			break;
		// Any code other than ERR_OK, including a user cancel, counts as unpaid.
		default:
			message = "支付失败";
			result = 0;
			break;
		}
		// Only payments show a toast; auth and share results are silent here.
		Toast.makeText(WXPayEntryActivity.this, message, Toast.LENGTH_LONG).show();
		
		state.status = WxPayResultState.STATUS_PAYING;
		state.result = result;
	}
	
	/**
	 * 暂存授权结果
	 */
	private void saveAuthResult(int errCode, String authCode) {
		int result = 0;
		// result is 1 only for ERR_OK.
		switch (errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = 1;
			break;
		}
		
		state.status = WxPayResultState.STATUS_AUTH;
		state.result = result;
		// The code is stored even when authorization failed, so the manager receives it together
		// with result 0.
		state.message = authCode;
	}
	
	/**
	 * 暂存分享结果
	 */
	private void saveShareResult(int errCode) {
		int result = 0;
		switch (errCode) {
		// For example, a share cancel gives result 0, the same as a share failure.
		case BaseResp.ErrCode.ERR_OK:
			result = 1;
			break;
		}
		
		state.status = WxPayResultState.STATUS_SHARING;
		state.result = result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.api = WeChatPayManager.getInstance().getWxApi();
		this.api.handleIntent(this.getIntent(), this);
	}
	
	@Override
	protected void onDestroy() {
		// 处理支付或者授权或者分享的结果
		switch (state.status) {
		case WxPayResultState.STATUS_PAYING:
			// result: 1 paid, 0 not paid
			WeChatPayManager.getInstance().notifyStatus(state.result);
			break;
		// Auth is the only status that also passes the stored text.
		case WxPayResultState.STATUS_AUTH:
			WeChatPayManager.getInstance().notifyStatusMessage(state.result, state.message);
			break;
		// Share results go through the same notifyStatus call as payments.
		case WxPayResultState.STATUS_SHARING:
			WeChatPayManager.getInstance().notifyStatus(state.result);
			break;
		}
		
		super.onDestroy();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent before it is handled.
		this.setIntent(intent);
		this.api = WeChatPayManager.getInstance().getWxApi();
		this.api.handleIntent(intent, this);
	}

	/**
	 * onReq does nothing, so requests neither record a result nor finish the activity.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.getType()) {
		case 5: // 支付
			this.savePayResult(resp.errCode);
			break;
		case 1: // 授权
			// Auth responses are SendAuth.Resp, which carries the code.
			SendAuth.Resp authResp = (SendAuth.Resp) resp;
			
			String authCode = authResp.code;
			this.saveAuthResult(authResp.errCode, authCode);
			break;
		case 2: // 分享
			this.saveShareResult(resp.errCode);
			break;
		}
		// finish runs for every type. An unrecognized type leaves status at -1, so onDestroy
		// reports nothing.
		this.finish();
	}
}
