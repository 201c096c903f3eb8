/*
 * Shows a user chat message whose text may contain smiley codes, turning them into images through
 * SmileyParser before display. refresh looks up the text view that bindContent later fills.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.text.Spannable;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.UserChatMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.input.SmileyParser;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;

/**
 * 聊天内容中表情处理类
 */
public class SmileTextHolder extends BaseChatMediaItem {

    private TextView textView = null;

    public SmileTextHolder(Context context, ChatAdapter.ChatInstance instance, boolean isleft) {
        super(context, instance, R.layout.chat_item_smilytext, isleft);
    }

    @Override
    public boolean bindContent(ChatMessage msg, UserInfo fromInfo) {

        // Returns false for a null or non-UserChatMessage message, so the caller knows nothing was
        // bound.
        if (msg == null || !(msg instanceof UserChatMessage)) {
            return false;
        }

        UserChatMessage item = (UserChatMessage) msg;

        item.getFromNickname();
        String text = item.getContent();
        Context context = getContext();
        // The parser returns a Spannable built from the raw text, with the smileys as spans.
        Spannable spannable = SmileyParser.getSmiledText(context, text);
        // The SPANNABLE buffer type keeps the text stored as a Spannable, so its smiley spans stay
        // attached.
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
        return true;
    }

    @Override
    public void refresh() {
        textView = (TextView) findView(R.id.smile_msg_name);
    }

    @Override
    public void onMessageAction(ChatMessage msg) {
        // Only the type is checked; no action follows.
        if (msg == null || !(msg instanceof UserChatMessage)) {
            return;
        }
    }

}
