/*
 * Wraps the chat input area's view and shows or hides it. A toggle posts an open or close event on
 * the EventBus before flipping the view's visibility.
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

import android.content.Context;
import android.view.View;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;

public class ChatInputItem extends ChatInstanceItem
{

	public ChatInputItem(Context context, ChatAdapter.ChatInstance instance)
	{
		super(context, instance);
	}

	public void setInputVisible(boolean visible)
	{
		if (contentView != null)
		{
			if (visible)
			{
				contentView.setVisibility(View.VISIBLE);
			}
			else
			{
				contentView.setVisibility(View.GONE);
			}

		}
	}

	public void toggleInput()
	{
		if (contentView != null)
		{

			// isShown is false when the view or any ancestor is hidden, so an input inside a
			// hidden parent posts MT_Input_Open and is set visible.
			if (!contentView.isShown())
			{
				Logger.log("input", "------>打开");
				EventBus.getInstance().post(MessageType.MT_Input_Open, (EventData) null);
			}else{
				Logger.log("input", "------>关闭");
				EventBus.getInstance().post( MessageType.MT_Input_Close, (EventData) null );
			}
			// The new visibility is the inverse of isShown at this point, which matches the event
			// just posted unless a subscriber changed the view during post.
			setInputVisible(!contentView.isShown());
		}
	}

}
