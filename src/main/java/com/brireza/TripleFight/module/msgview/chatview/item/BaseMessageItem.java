/*
 * Holds one message row's content area. On each bind it stores the message, swaps to the cached
 * content item for the message's type, and asks the ChatAdapter for the item to show. Content
 * items are cached per type name in contentViews, so a recycled row that switches types can show
 * an item it built earlier again. When the adapter returns a new item, the row records it, links
 * itself as owner if it is a ChatMessageItem, sizes the container and calls the subclass's
 * attachView.
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.juxin.mumu.bean.util.DensityUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.ChatMessageType;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseMessageItem
{
	public ChatMessage message;
	public View itemView;
	public BaseChatMediaItem contentView;
	final ChatMessageAdapter adapter;
	/**
	 * Maps a type's simple name to the last content item built for it; a later item under the same
	 * name replaces the earlier one.
	 */
	public Map contentViews;

	public BaseMessageItem(ChatMessageAdapter adapter)
	{
		this.adapter = adapter;
		contentViews = new HashMap();
	}

	public void bindMessage(ChatMessage msg, boolean isSelf)
	{

		this.message = msg;
		// When the shown item does not match the new type, it is hidden and any cached item for
		// the new type is shown. If none is cached, contentView becomes null and obtainItem
		// receives null.
		if (contentView != null && !ChatMessageType.isType(contentView, msg.getType()))
		{
			contentView.setContentVisibility(View.GONE);
			contentView = (BaseChatMediaItem) contentViews.get(ChatMessageType.simpleNameOf(msg.getType()));
			if(contentView != null) contentView.setContentVisibility(View.VISIBLE);
		}

		final ChatAdapter root = adapter.getChatInstance().adapter;

		// obtainItem may return the current item unchanged, a new item, or null. Only a different
		// non-null result is attached, so an item already in the container is not added twice.
		BaseChatMediaItem fresh = root.obtainItem(contentView, msg, adapter.chatInstance, isSelf);

		if (fresh != contentView && fresh != null)
		{
			/* 更新(gone的旧) 和 当前(visiable的new) */
			contentView = fresh;
			contentViews.put(ChatMessageType.simpleNameOf(msg.getType()), contentView);

			// Only ChatMessageItem rows become owners; content in a ChatCustomItem row keeps a
			// null listener.
			if (BaseMessageItem.this instanceof ChatMessageItem)
			{
				fresh.setOwner((ChatMessageItem) BaseMessageItem.this);
			}
			/* 容器绑定及显示 */
			applyLayoutWidth(msg, isSelf);
			// ChatMessageItem places the content in its bubble, while ChatCustomItem adds it
			// straight to itemView.
			attachView(isSelf);
		}
	}

	public abstract void attachView(boolean isSelf);

	/**
	 * 为容器设置气泡背景, 不需要气泡时背景设置为透明
	 */
	public void applyBubbleBackground(boolean isSelf, ViewGroup bubbleContainer)
	{
		if (contentView == null || bubbleContainer == null) return;
		// shouldShowTime chooses between a bubble and a transparent background; the sender side
		// picks which bubble drawable is used.
		if (contentView.shouldShowTime())
		{
			/* 设置容器背景 */
			if (isSelf)
			{
				bubbleContainer.setBackgroundResource(R.drawable.chat_bg_bubble_self);
			}
			else
			{
				bubbleContainer.setBackgroundResource(R.drawable.chat_bg_bubble_other);
			}
		}
		else
		{
			/* 透明背景 */
			bubbleContainer.setBackgroundColor(adapter.getContext().getResources().getColor(R.color.transparent));
		}
	}

	/**
	 * 设置容器宽度(本人消息)或右边距(他人消息)
	 */
	public void applyLayoutWidth(ChatMessage msg, boolean isSelf)
	{
		// Self messages set the media container's width, and others set the text container's right
		// margin, both from msg.getDisplayWidth() converted from dp to pixels. The casts require a
		// LinearLayout parent for the media container and a RelativeLayout parent for the text
		// container. A missing container leaves the layout untouched.
		if (isSelf)
		{
			ViewGroup relative = (ViewGroup) itemView.findViewById(R.id.chat_item_container_media);
			if (relative == null) return;

			LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) relative.getLayoutParams();
			mParams.width = DensityUtil.dp2px(msg.getDisplayWidth());
			relative.setLayoutParams(mParams);
		}
		else
		{
			ViewGroup relative = (ViewGroup) itemView.findViewById(R.id.chat_item_container_text);
			if (relative == null) return;

			RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) relative.getLayoutParams();
			mParams.setMargins(0, 0, DensityUtil.dp2px(msg.getDisplayWidth()), 0);
			relative.setLayoutParams(mParams);
		}
	}
}
