/*
 * A mutable holder for one WeiboEntryActivity's share outcome. status stays -1 until a response
 * sets it to STATUS_SHARING, and only then does result matter.
 */
package com.brireza.TripleFight.weibo;

class WeiboResultState {

	final WeiboEntryActivity activity;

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


	WeiboResultState(WeiboEntryActivity activity) {
		this.activity = activity;
		this.status = -1;
	}

}
