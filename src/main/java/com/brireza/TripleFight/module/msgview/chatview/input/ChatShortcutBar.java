package com.brireza.TripleFight.module.msgview.chatview.input;

import android.content.Context;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter$ChatInstance;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatInputItem;

/**
 * 输入条上方的面板, 由输入条的面板按钮打开.
 */
public class ChatShortcutBar extends ChatInputItem
{
    public ChatShortcutBar(Context context, ChatAdapter$ChatInstance chatInstance)
    {
        super(context, chatInstance);
        chatInstance.headerBar = this;
        inflateLayout(R.layout.chat_shortcut_bar);
        setInputVisible(false);
    }
}
