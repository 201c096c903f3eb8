/*
 * Row holder for custom messages: it runs the shared content-item binding, then binds the content
 * without user info. The content view is added directly to itemView, with no bubble, avatar or
 * status.
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

import android.view.ViewGroup;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

public class ChatCustomItem extends BaseMessageItem
{

	final ChatMessageAdapter adapter2; /* 上下文 */

	public ChatCustomItem(ChatMessageAdapter adapter)
	{
		super(adapter);
		this.adapter2 = adapter;
	}

	@Override
	public void bindMessage(ChatMessage msg, boolean isSelf)
	{
		super.bindMessage(msg, isSelf);
		if (contentView != null) contentView.bindContent(msg, null);
	}

	@Override
	public void attachView(boolean isSelf)
	{
		// Nothing is added when itemView is not a ViewGroup.
		if (itemView instanceof ViewGroup)
		{
			((ViewGroup) itemView).addView(contentView.getContentView());
		}
	}

}
