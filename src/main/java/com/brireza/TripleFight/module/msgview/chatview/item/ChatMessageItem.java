/*
 * Row holder for normal chat messages. After the base class settles the content item, it fills in
 * the sender's nickname and avatar, the send status or voice marker, the content and the bubble
 * background. attachView puts the content into the bubble and registers this object for clicks on
 * the avatar, status text and bubble, and for long clicks on the bubble. onClick and onLongClick
 * route by view id to the content item's handleMessageClick, onItemMessage or onItemLongPress.
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.ChatMessageType;

public class ChatMessageItem extends BaseMessageItem
		implements View.OnClickListener, View.OnLongClickListener
{
	/**
	 * Shows the sender's nickname in group chats; see bindUserInfo.
	 */
	public TextView timeView; /* 昵称 */
	public ImageView avatarView; /* 头像 */
	public ViewGroup bubbleContainer; /* 内容 */
	public TextView statusText; /* 发送状态 */
	public ImageView statusIcon; /* 语音未读标识 */
	final ChatMessageAdapter adapter3;

	public ChatMessageItem(ChatMessageAdapter adapter)
	{
		super(adapter);
		this.adapter3 = adapter;
	}

	/**
	 * With cached info, the nickname shows only for others in a group chat, and the avatar URL
	 * comes from the user center for self messages and from the info otherwise. Without info, the
	 * name is hidden, the avatar is tagged with the sender uid as text and given the default head
	 * image, and only self messages load a real avatar.
	 */
	private void bindUserInfo(UserInfo info, boolean isSelf)
	{
		if (info != null)
		{
			if (isSelf || !adapter3.getChatInstance().adapter.isGroup())
			{
				timeView.setVisibility(View.GONE);
			}
			else
			{
				timeView.setText(info.getNickname());
				timeView.setVisibility(View.VISIBLE);
			}
			String url = isSelf ? ModuleRegistry.getUserCenterModule().getUserInfo().getAvatar() : info.getAvatar();
			ModuleRegistry.getBindingService().reqBigUserHeadImage(avatarView, url);
		}
		else
		{
			timeView.setVisibility(View.GONE);
			avatarView.setTag(message.getUid()+"");
			avatarView.setImageResource(R.drawable.default_head_image);
			if (isSelf){
				ModuleRegistry.getBindingService().reqBigUserHeadImage(avatarView, ModuleRegistry.getUserCenterModule().getUserInfo().getAvatar());
			}
		}
	}

	private void bindStatus(ChatMessageType mt, boolean isSelf)
	{
		// Incoming messages hide the status text and show the icon only for voice messages whose
		// read status is 1; a null type, as passed when there is no content item, hides the icon.
		if (!isSelf)
		{
			statusText.setVisibility(View.GONE);

			/* 语音播放 */
			if (ChatMessageType.CMT_voice == mt && 1 == message.getReadStatus())
			{
				statusIcon.setVisibility(View.VISIBLE);
			}
			else
			{
				statusIcon.setVisibility(View.GONE);
			}
		}
		else
		{
			statusIcon.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			// Outgoing messages hide the icon and show the text. Status 2 shows the failure text,
			// and every other value, including unlisted ones, empties it.
			switch (message.getStatus())
			{
			case 11:
				statusText.setText("");
				break;
			case 1:
				statusText.setText("");
				break;
			case 2:
				statusText.setText("失败");
				break;
			case 12:
				statusText.setText("");
				break;
			case 3:
				statusText.setText("");
				break;
			default:
				statusText.setText("");
				break;
			}
		}
	}

	/**
	 * The base call runs first so that contentView matches the new type before status, content and
	 * background are bound. A null cached user info takes the no-info path in bindUserInfo.
	 */
	@Override
	public void bindMessage(ChatMessage msg, boolean isSelf)
	{
		super.bindMessage(msg, isSelf);

		final ChatAdapter.ChatInstance inst = adapter3.getChatInstance();
		final UserInfo info = inst.adapter.getCachedInstance(msg.getUid());
		bindUserInfo(info, isSelf);

		if (contentView != null)
		{
			bindStatus(ChatMessageType.typeOf(msg.getType()), isSelf);
			contentView.bindContent(msg, info);
			// The background is applied again on every bind because the current content item, and
			// so its shouldShowTime answer, may differ from the one attached earlier.
			applyBubbleBackground(isSelf, bubbleContainer);
		}
		else
		{
			bindStatus(null, isSelf);
		}
	}

	/**
	 * Runs only when the base class obtains a new content item, so contentView is non-null here
	 * and the listeners are registered again then.
	 */
	@Override
	public void attachView(boolean isSelf)
	{
		/* 背景 */
		applyBubbleBackground(isSelf, bubbleContainer);

		/* 内容 */
		bubbleContainer.addView(contentView.getContentView());

		/* 点击绑定 */
		avatarView.setOnClickListener(this);
		statusText.setOnClickListener(this);

		/* 气泡 */
		bubbleContainer.setOnClickListener(this);
		// Only the bubble gets a long-click listener here.
		bubbleContainer.setOnLongClickListener(this);
	}

	/**
	 * A bubble tap passes false to onItemMessage, while a long press passes true; a tap on the
	 * status text goes to onItemLongPress.
	 */
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.chat_item_avatar:
			if(contentView != null)contentView.handleMessageClick(message);
			break;
		case R.id.chat_item_bubble:
			if(contentView != null)contentView.onItemMessage(message, false);
			break;
		case R.id.chat_item_status:
			if(contentView != null)contentView.onItemLongPress(message);
			break;
		}
	}

	/**
	 * Returning true consumes the long press, so no click follows. This happens only for the
	 * bubble when a content item exists; every other case returns false.
	 */
	@Override
	public boolean onLongClick(View view)
	{
		switch (view.getId())
		{
		case R.id.chat_item_avatar:
			if(contentView != null)contentView.handleMessageClick(message);
			return false;
		case R.id.chat_item_bubble:
			if(contentView != null)
			{
				contentView.onItemMessage(message, true);
				return true;
			}
			return false;
		case R.id.chat_item_status:
			if(contentView != null)contentView.onItemLongPress(message);
			return false;
		}
		return false;
	}

}
