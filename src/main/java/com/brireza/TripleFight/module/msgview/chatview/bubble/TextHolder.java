/*
 * Shows a custom chat message's text and, when the message is marked selected, adds the extra view
 * from ExtraViewProvider below it. refresh must run before bindContent so both views are found.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;
import com.brireza.TripleFight.module.msgview.chatview.item.CustomChatMessage;
import com.brireza.TripleFight.module.utils.ExtraViewProvider;

/**
 * 自定义添加文本项信息
 */
public class TextHolder extends BaseChatMediaItem {

    private TextView textView = null;

    private ViewGroup container = null;

    public TextHolder(Context context, ChatAdapter.ChatInstance chatInstance, boolean isMe) {
        super(context, chatInstance, R.layout.item_message_text, isMe);
    }

    @Override
    public boolean bindContent(ChatMessage msg, UserInfo userInfo) {
        if (msg == null || !(msg instanceof CustomChatMessage))
            return false;

        CustomChatMessage tmsg = (CustomChatMessage) msg;

        textView.setText(tmsg.getContent());

        // Cleared on every bind, so an extra view added for a previous message does not stay under
        // this one.
        container.removeAllViews();
        // When the message is not selected, the container's visibility is left unchanged here, so
        // it keeps whatever state the layout or an earlier bind set.
        if (tmsg.selected) {
            container.addView(ExtraViewProvider.getInstance().getView());
            container.setVisibility(View.VISIBLE);
        }

        return true;
    }

    @Override
    public void refresh() {
        textView = (TextView) findView(R.id.rich_text);
        container = (ViewGroup) findView(R.id.custom_text_container);
    }
}
