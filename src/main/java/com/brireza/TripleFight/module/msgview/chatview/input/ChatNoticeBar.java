/*
 * Notice strip that registers itself as the chat instance's pageView. On refresh it shows the room
 * id for group chats and hides itself otherwise.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.content.Context;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatInputItem;

/**
 * 聊天上方的提示条: 房间聊天时显示房间, 私聊时隐藏.
 */
public class ChatNoticeBar extends ChatInputItem
{
    private TextView noticeText = null;

    public ChatNoticeBar(Context context, ChatAdapter.ChatInstance chatInstance)
    {
        super(context, chatInstance);
        chatInstance.pageView = this;
        inflateLayout(R.layout.chat_notice_bar);
        noticeText = (TextView) findView(R.id.chat_notice_text);
        setInputVisible(false);
    }

    public void refresh()
    {
        ChatAdapter adapter = getChatInstance().adapter;
        // A missing adapter counts as a private chat, so a refresh before the adapter is set keeps
        // the bar hidden.
        boolean group = adapter != null && adapter.isGroup();
        if (group)
        {
            // Text is updated only when the bar is shown; a hidden bar keeps whatever room text it
            // last had.
            noticeText.setText("房间 " + adapter.getGroupId());
        }
        setInputVisible(group);
    }
}
