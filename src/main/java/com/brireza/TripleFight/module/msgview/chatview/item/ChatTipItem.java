package com.brireza.TripleFight.module.msgview.chatview.item;

import android.content.Context;

import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;

/**
 * 显示在聊天上方提示区的一项, 由 ChatViewLayout.showTip 加入.
 */
public class ChatTipItem extends ChatInstanceItem
{
	public ChatTipItem(Context context, ChatAdapter.ChatInstance chatInstance)
	{
		super(context, chatInstance);
	}
}
