/*
 * Holds the views of one list row: a shared time header and three message holders, of which
 * bindRow shows exactly one. It decides whether to show a time from the gap to the previous
 * message. Custom messages go to the custom holder, the user's own messages to the media holder
 * and others' messages to the text holder. ChatMessageAdapter sets every holder's itemView and the
 * time view before bindRow is called.
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.InfoMessage;
import com.brireza.TripleFight.ui.utils.TimeUtils;

class ChatRowHolder
{

	public TextView timeView; /* 时间 */
	public BaseMessageItem textHolder; /* Text */
	public BaseMessageItem mediaHolder; /* Media */
	public BaseMessageItem customHolder; /* Custom */
	final ChatMessageAdapter adapter;

	ChatRowHolder(ChatMessageAdapter adapter)
	{
		this.adapter = adapter;
		textHolder = new ChatMessageItem(adapter);
		mediaHolder = new ChatMessageItem(adapter);
		customHolder = new ChatCustomItem(adapter);
	}

	/**
	 * 绑定实际显示的Item <br>
	 */
	public void bindRow(boolean isSelf, ChatMessage msg, ChatMessage pre)
	{
		if (msg == null) return;

		/* 时间显示方式 */
		String msgdate = "";
		// The first row shows a formatted time unless it is an info message. Later rows show one
		// only when the gap exceeds 1200000, so times 0 and 1300000 show a time while 0 and
		// 1200000 do not.
		if (pre == null)
		{
			/* 设置为系统消息则不显示时间 */
			if (InfoMessage.INFO_TYPE.equals(msg.getType()))
			{
				msgdate = "";
			}
			else
			{
				msgdate = TimeUtils.formatTime(msg.getTime());
			}
		}
		else
		{
			/* 与上一条消息间隔超过20分钟则显示时间 */
			if (msg.getTime() - pre.getTime() > 1200000)
			{
				msgdate = TimeUtils.formatTime(msg.getTime());
			}
		}

		if (TextUtils.isEmpty(msgdate))
		{
			timeView.setVisibility(View.GONE);
		}
		else
		{
			timeView.setVisibility(View.VISIBLE);
			timeView.setText(msgdate);
		}

		// Custom messages are checked first, so they use the custom holder whichever side sent
		// them.
		if (msg.isCustom())
		{
			textHolder.itemView.setVisibility(View.GONE);
			mediaHolder.itemView.setVisibility(View.GONE);
			customHolder.itemView.setVisibility(View.VISIBLE);
			customHolder.bindMessage(msg, isSelf);
		}
		else
		{
			customHolder.itemView.setVisibility(View.GONE);
			if (isSelf)
			{
				textHolder.itemView.setVisibility(View.GONE);
				mediaHolder.itemView.setVisibility(View.VISIBLE);
				mediaHolder.bindMessage(msg, isSelf);
			}
			else
			{
				mediaHolder.itemView.setVisibility(View.GONE);
				textHolder.itemView.setVisibility(View.VISIBLE);
				textHolder.bindMessage(msg, isSelf);
			}
		}
	}
}
