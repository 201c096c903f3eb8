/*
 * Callback contract for a chat view: it decides whether a message is enabled, reacts to message
 * and list changes, and supplies the content item that renders a message given the item currently
 * shown, which may be null.
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;

import java.util.List;

public interface ChatViewCallback
{
	boolean isMessageEnabled(ChatMessage msg);

	boolean onMessageChanged(boolean isAvatar, ChatMessage msg, boolean isSelf);

	void onListChanged(boolean loading, List newdata);

	void onListAppended(boolean reverse , List data);

	/**
	 * 获取用于显示消息内容的Item <br>
	 *
	 * @param isSelf 是否是本人发送的
	 */
	BaseChatMediaItem obtainItem(BaseChatMediaItem child, ChatMessage msg, ChatAdapter.ChatInstance context, boolean isSelf);
}
