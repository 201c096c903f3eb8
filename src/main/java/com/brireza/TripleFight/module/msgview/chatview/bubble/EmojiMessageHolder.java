/*
 * Shows a text message's content in an emoji-capable text view and lets the holder send that same
 * text again through the binding service. refresh looks up the view that bindContent later fills,
 * and bindContent uses that view without a null check, so refresh must run first.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.graphics.Color;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.EmojiTextView;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.TextMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;

/**
 * 聊天内容中表情处理类
 */
public class EmojiMessageHolder extends BaseChatMediaItem {

    private EmojiTextView contentText = null;
    private Context context;

    public EmojiMessageHolder(Context context, ChatAdapter.ChatInstance instance, boolean isleft) {
        super(context, instance, R.layout.chat_item_emotion_msg, isleft);
        this.context = context;
    }

    @Override
    public void refresh() {
        contentText = (EmojiTextView) findView(R.id.emotion_msg_content);
    }

    @Override
    public void onMessageAction(ChatMessage msg) {
        // A null message or one that is not a TextMessage is ignored, so nothing is sent.
        if (msg == null || !(msg instanceof TextMessage)) {
            return;
        }
        TextMessage item = (TextMessage) msg;
        // The text goes out under the message's own channel, whisper and sender ids, not ids taken
        // from the adapter.
        ModuleRegistry.getBindingService().sendTextById(item.getChannelId(), item.getWhisperId(), item.getSenderUid(), item.getContent());
    }

    @Override
    public boolean bindContent(ChatMessage msg, UserInfo fromInfo) {

        // Returns false for a null or non-TextMessage message, so the caller knows nothing was
        // bound.
        if (msg == null || !(msg instanceof TextMessage)) {
            return false;
        }

        TextMessage item = (TextMessage) msg;

        // White when isEnabled() is true, otherwise the chat_red_text color resource.
        this.contentText.setTextColor(isEnabled() ? Color.WHITE : context.getResources().getColor(R.color.chat_red_text));
        this.contentText.setText(item.getContent());

        return true;
    }

}
