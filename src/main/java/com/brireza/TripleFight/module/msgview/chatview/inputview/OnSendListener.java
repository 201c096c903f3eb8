package com.brireza.TripleFight.module.msgview.chatview.inputview;

/**
 * 发送消息监听器
 */
public interface OnSendListener {

	/**
	 * 发送消息
	 */
	public void onSend(String content);
}
