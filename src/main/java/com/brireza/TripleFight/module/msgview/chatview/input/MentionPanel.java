/*
 * Hint strip that shows "@nick" while the input text begins with the adapter's pending mention
 * followed by a colon, and hides itself otherwise. Callers pass the current input text to update.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatInputItem;

/**
 * @提示: 输入以 "@昵称:" 开头时显示这条消息将@谁.
 */
public class MentionPanel extends ChatInputItem
{
    private TextView mentionText = null;

    public MentionPanel(Context context, ChatAdapter.ChatInstance chatInstance)
    {
        super(context, chatInstance);
        inflateLayout(R.layout.chat_mention_panel);
        mentionText = (TextView) findView(R.id.chat_mention_text);
        setInputVisible(false);
    }

    public void update(CharSequence text)
    {
        String nick = getChatInstance().adapter.getPendingMention();
        // The prefix must match exactly: with pending nick abc, the text "@abc: hi" shows the
        // panel, while "@abc hi" or null text hides it. An empty or null nick always hides it.
        boolean mention = !TextUtils.isEmpty(nick) && text != null && text.toString().startsWith("@" + nick + ":");
        if (mention)
        {
            mentionText.setText("@" + nick);
        }
        setInputVisible(mention);
    }
}
