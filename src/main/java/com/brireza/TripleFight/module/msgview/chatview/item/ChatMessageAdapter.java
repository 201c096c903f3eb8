/*
 * List adapter for the chat messages. It merges incoming messages into the data list, removes
 * deleted ones, applies read receipts and builds each row. Changes edit the list from getItems()
 * in place and are followed by notifyDataSetChanged, except that a first message is installed
 * through setItems. getView inflates chat_sess_base once per recycled view, wires a
 * ChatRowHolder's three holders to its sub-layouts, and hands each message and its predecessor to
 * bindRow. setChatInstance must be called before getView, because getView reads the instance's
 * adapter.
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.DataAdapter;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.DeleteMessage;
import com.brireza.TripleFight.module.chat.message.ReadMessage;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends DataAdapter
{

	ChatAdapter.ChatInstance chatInstance = null; /* 上下文 */


	public ChatMessageAdapter(Context context, List datalist)
	{
		super(context, datalist);
	}

	public void setChatInstance(ChatAdapter.ChatInstance inst)
	{
		this.chatInstance = inst;
	}

	public ChatAdapter.ChatInstance getChatInstance()
	{
		return this.chatInstance;
	}

	public void addOrUpdateMessage(ChatMessage msg)
	{
		/* 无效的消息 */
		if (msg == null) return;

		/* 添加当前消息 */
		List list = getItems();
		// With no list yet, a new list holding only this message is installed.
		if (null == list)
		{
			list = new ArrayList();
			list.add(msg);
			setItems(list);
		}
		else
		{
			/* 本人发送的消息按本地id或消息id匹配, 其他消息按消息id匹配 */
			final boolean atLocal = ChatAdapter.isSelfUid(msg.getUid());
			// Only the first matching entry is replaced, keeping its position; a message with no
			// match is appended at the end.
			for (int i = 0; i < list.size(); i++)
			{
				ChatMessage tmp = (ChatMessage) list.get(i);
				if (atLocal)
				{
					// A zero local id never matches, so a self message falls back to its message
					// id. For example, localId 0 and msgId 42 replaces the entry whose msgId is
					// 42.
					if (0 != msg.getLocalId() && tmp.getLocalId() == msg.getLocalId())
					{
						list.set(i, msg);
						notifyDataSetChanged();
						return;
					}
					else if (0 != msg.getMsgId() && tmp.getMsgId() == msg.getMsgId())
					{
						list.set(i, msg);
						notifyDataSetChanged();
						return;
					}
				}
				else
				{
					// Other senders match on message id alone, so a zero id matches an entry whose
					// id is also zero.
					if (tmp.getMsgId() == msg.getMsgId())
					{
						list.set(i, msg);
						notifyDataSetChanged();
						return;
					}
				}
			}

			/* 没有找到就直接添加 */
			list.add(msg);
			notifyDataSetChanged();
		}
	}

	public void removeMessage(DeleteMessage msg)
	{
		if (msg == null) return;

		List list = getItems();
		if (null == list) return;

		// Only the first entry whose message id equals getDeleteMsgId is removed; with no match,
		// the list and the view stay unchanged.
		for (int i = 0; i < list.size(); i++)
		{
			ChatMessage tmp = (ChatMessage) list.get(i);
			if (tmp.getMsgId() == msg.getDeleteMsgId())
			{
				list.remove(tmp);
				notifyDataSetChanged();
				return;
			}
		}
	}

	public void updateMessages(ReadMessage notify)
	{
		if (notify == null) return;

		List list = getItems();
		if (null == list) return;

		boolean update = false;
		for (int i = 0; i < list.size(); i++)
		{
			ChatMessage tmp = (ChatMessage) list.get(i);
			// The non-short-circuit |= calls markReadUpTo on every message even after one returns
			// true. The view is then refreshed once, and only if any call reported a change.
			update |= notify.markReadUpTo(tmp);
		}

		if (update) notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ChatRowHolder row = null;
		// A holder is built and its views looked up only when there is no recycled view; recycled
		// views carry their holder in the tag.
		if (convertView == null)
		{
			row = new ChatRowHolder(this);
			convertView = inflateItem(R.layout.chat_sess_base);
			convertView.setTag(row);
			{
				row.timeView = (TextView) convertView.findViewById(R.id.chat_sess_time);

				/* 以text作为基准配置 */
				ChatMessageItem h = (ChatMessageItem) row.textHolder;
				// The text holder is wired to chat_sess_text and the media holder to
				// chat_sess_media. The casts hold because ChatRowHolder creates both as
				// ChatMessageItem.
				h.itemView = convertView.findViewById(R.id.chat_sess_text);
				h.timeView = (TextView) h.itemView.findViewById(R.id.chat_item_name);

				h.avatarView = (ImageView) h.itemView.findViewById(R.id.chat_item_avatar);
				h.bubbleContainer = (ViewGroup) h.itemView.findViewById(R.id.chat_item_bubble);

				h.statusText = (TextView) h.itemView.findViewById(R.id.chat_item_status);
				h.statusIcon = (ImageView) h.itemView.findViewById(R.id.chat_item_icon);

				// In group chats the name view starts visible; bindUserInfo then sets it for each
				// message.
				if (getChatInstance().adapter.isGroup()) h.timeView.setVisibility(View.VISIBLE);
			}
			{
				ChatMessageItem h = (ChatMessageItem) row.mediaHolder;
				h.itemView = convertView.findViewById(R.id.chat_sess_media);
				h.timeView = (TextView) h.itemView.findViewById(R.id.chat_item_name);
				h.avatarView = (ImageView) h.itemView.findViewById(R.id.chat_item_avatar);
				h.bubbleContainer = (ViewGroup) h.itemView.findViewById(R.id.chat_item_bubble);

				h.statusText = (TextView) h.itemView.findViewById(R.id.chat_item_status);
				h.statusIcon = (ImageView) h.itemView.findViewById(R.id.chat_item_icon);

				if (getChatInstance().adapter.isGroup()) h.timeView.setVisibility(View.VISIBLE);
			}
			{
				// The custom holder needs only its itemView, since ChatCustomItem attaches content
				// directly to it.
				row.customHolder.itemView = convertView.findViewById(R.id.chat_sess_custome);
			}
		}
		else
		{
			row = (ChatRowHolder) convertView.getTag();
		}

		final ChatMessage msg = (ChatMessage) getItem(position);
		// The previous message decides the time header: bindRow shows a time when it is null or
		// far enough earlier.
		final ChatMessage pre = (ChatMessage) getItem(position - 1);

		/* 消息渲染 */
		row.bindRow(ChatAdapter.isSelfUid(msg.getUid()), msg, pre);

		return convertView;
	}
}
