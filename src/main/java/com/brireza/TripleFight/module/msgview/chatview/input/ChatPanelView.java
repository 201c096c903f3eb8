/*
 * Grid menu panel beneath the input bar that registers itself as the chat instance's menuPanel. It
 * starts hidden and is filled by setActions.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.content.Context;
import android.widget.GridView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatInputItem;
import com.brireza.TripleFight.ui.personalcenter.actions.ActionAdapter;

import java.util.List;

/**
 * 输入条下方的菜单面板: 一格一个操作(如发照片).
 */
public class ChatPanelView extends ChatInputItem
{
    private GridView actionGrid = null;

    public ChatPanelView(Context context, ChatAdapter.ChatInstance chatInstance)
    {
        super(context, chatInstance);
        chatInstance.menuPanel = this;
        inflateLayout(R.layout.chat_panel_view);
        actionGrid = (GridView) findView(R.id.chat_panel_grid);
        setInputVisible(false);
    }

    /**
     * 列出 ActionType 操作, 点击交给输入条处理.
     */
    public void setActions(List actions)
    {
        ActionAdapter adapter = new ActionAdapter(getContext(), actions);
        // Each call builds a fresh adapter. The handler keeps the chat instance's inputPanel as it
        // is at this moment, so inputPanel should already be assigned.
        adapter.setListener(new ChatInputImageHandler(getChatInstance().inputPanel));
        actionGrid.setAdapter(adapter);
    }
}
