/*
 * A mutable result holder for one WXPayEntryActivity. status starts at -1 and is set to one of the
 * three constants when a response is saved. message is set only for auth.
 */
package com.brireza.TripleFight.wxapi;

class WxPayResultState {

	final WXPayEntryActivity activity;

	/**
	 * 支付结果
	 */
	public static final int STATUS_PAYING = 1;

	/**
	 * 授权结果
	 */
	public static final int STATUS_AUTH = 3;

	/**
	 * 分享结果
	 */
	public static final int STATUS_SHARING = 2;

	/**
	 * 当前状态
	 */
	public int status = -1;

	/**
	 * 根据当前状态保存的结果
	 */
	public int result;

	/**
	 * 根据当前状态保存的文字结果
	 */
	public String message;

	WxPayResultState(WXPayEntryActivity activity) {
		this.activity = activity;
		this.status = -1;
	}

}
