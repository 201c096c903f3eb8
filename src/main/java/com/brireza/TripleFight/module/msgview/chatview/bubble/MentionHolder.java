/*
 * Shows a text-at message as "@nick:" followed by its content in one emoji text view. The text
 * colour and the way the text is set depend on isEnabled. refresh must run first so mentionText is
 * set.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.graphics.Color;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.EmojiTextView;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.TextAtMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;

/**
 * 提及异聊项信息
 */

public class MentionHolder extends BaseChatMediaItem {

    private EmojiTextView mentionText = null;

    public MentionHolder(Context context, ChatAdapter.ChatInstance chatInstance, boolean isMe) {
        super(context, chatInstance, R.layout.item_message_mention, isMe);
    }

    @Override
    public boolean bindContent(ChatMessage msg, UserInfo userInfo) {
        if (msg == null || !(msg instanceof TextAtMessage))
            return false;

        TextAtMessage tmsg = (TextAtMessage) msg;

        // White text when isEnabled is true, otherwise the gray91 colour resource.
        mentionText.setTextColor(isEnabled() ? Color.WHITE : context.getResources().getColor(R.color.gray91));

        // For example, nick "Ann" and content "hi" give "@Ann:hi". When isEnabled is false,
        // setSmileText also receives the prefix length 5.
        String mention = "@" + tmsg.getTNick() + ":";
        if(isEnabled())
            mentionText.setText(mention + tmsg.getContent());
        else
            mentionText.setSmileText(mention + tmsg.getContent(), mention.length());
        return true;
    }

    @Override
    public void onMessageAction(ChatMessage msg) {
        if (msg == null || !(msg instanceof TextAtMessage)) {
            return;
        }
    }

    @Override
    public void refresh() {
        mentionText = (EmojiTextView) findView(R.id.mention_text);
    }

}
