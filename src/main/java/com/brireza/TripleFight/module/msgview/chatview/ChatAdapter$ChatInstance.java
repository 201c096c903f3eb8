package com.brireza.TripleFight.module.msgview.chatview;

import android.content.Context;

import com.brireza.TripleFight.module.baseui.ExListView;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatGiftBar;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatInputBar;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatNoticeBar;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatPanelView;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatShortcutBar;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatMessageAdapter;

/**
 * 聊天数据持有。
 */
public class ChatAdapter$ChatInstance {

    public Context context = null;

    public ChatAdapter adapter = null;

    public ChatGiftBar inputPanel = null;

    public ChatNoticeBar pageView = null;

    public ChatPanelView menuPanel = null;

    public ChatShortcutBar headerBar = null;

    public ChatViewLayout chatLayout = null;

    public ChatMessageAdapter listAdapter = null;

    public ChatInputBar topBar = null;

    public ChatInputBar bottomBar = null;

    public ExListView messageList = null;

}
