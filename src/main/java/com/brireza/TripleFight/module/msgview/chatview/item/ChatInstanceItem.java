/*
 * Base holder that adds a ChatAdapter.ChatInstance to LayoutHolder; subclasses reach the chat's
 * ChatAdapter through getChatInstance().
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

import android.content.Context;

import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;

public class ChatInstanceItem extends LayoutHolder
{
	/**
	 * Set once in the constructor and not changed here.
	 */
	private ChatAdapter.ChatInstance chatInstance = null; /* 上下文 */

	public ChatInstanceItem(Context context, ChatAdapter.ChatInstance chatInstance)
	{
		super(context);
		this.chatInstance = chatInstance;
	}

	public ChatAdapter.ChatInstance getChatInstance()
	{
		return chatInstance;
	}

}
