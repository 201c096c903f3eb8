package com.brireza.TripleFight.module.msgview.chatview.item;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

/**
 * 消息处理通道.<br>
 */
public interface ChatMessageHandler
{
	/**
	 * 气泡点击事件 <br>
	 */
	public boolean onItemMessage(ChatMessage msg, boolean isSelf);

	/**
	 * 状态点击事件 <br>
	 */
	public boolean onItemLongPress(ChatMessage msg);
}
