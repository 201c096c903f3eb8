/*
 * Shows a hint message as its text followed by the button's key as one clickable link, which
 * ProfileLinkSpan handles. refresh must run first to find both views.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.HintMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;

/**
 * 富文本项信息
 */

public class RichTextHolder extends BaseChatMediaItem {

    private TextView textView = null;

    private ViewGroup container = null;

    public RichTextHolder(Context context, ChatAdapter.ChatInstance chatInstance, boolean isMe) {
        super(context, chatInstance, R.layout.item_message_rich_text, isMe);
    }

    @Override
    public boolean bindContent(ChatMessage msg, UserInfo userInfo) {
        if (msg == null || !(msg instanceof HintMessage))
            return false;

        HintMessage tmsg = (HintMessage) msg;

        String text = tmsg.getContent();
        // Without a button the link part is empty, so the span covers zero characters.
        String link = tmsg.getButton() == null ? "" : tmsg.getButton().getKey();
        if(text == null)
            text = "";
        // For example, text "Hello " (6 chars) and key "view" give "Hello view", and the span
        // covers [6, 10).
        String fullText = text + link;
        SpannableString ss = new SpannableString(fullText);
        ClickableSpan span = new ProfileLinkSpan(this, tmsg);
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the link is not part of the
        // span.
        ss.setSpan(span, text.length(), fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(ss);
        // Without LinkMovementMethod, taps on the span would not reach its onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // Removes any views left in the container by an earlier bind.
        container.removeAllViews();

        return true;
    }

    @Override
    public void refresh() {
        textView = (TextView) findView(R.id.rich_text);
        container = (ViewGroup) findView(R.id.custom_text_container);
    }
}
