/*
 * Shows a message of type "pic_invalid" as plain text taken from the "content" field of its JSON,
 * using the rich-text layout with the extra container emptied. refresh must run before bindContent
 * so both views are found.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;

/*
 *发送的图片不符合规定审核不通过
 */
public class InvalidPicHolder extends BaseChatMediaItem {

    private TextView textView = null;

    private ViewGroup container = null;

    public InvalidPicHolder(Context context, ChatAdapter.ChatInstance chatInstance, boolean isMe) {
        super(context, chatInstance, R.layout.item_message_rich_text, isMe);
    }

    @Override
    public boolean bindContent(ChatMessage msg, UserInfo userInfo) {
        // Matched by type string, not by message class; a message of any other type is refused
        // with false.
        if (msg == null || !msg.getType().equals("pic_invalid"))
            return false;

        // optString gives an empty string when the JSON has no "content" key.
        textView.setText(msg.getContentJson().optString("content"));
        // Removes any views left in the container by an earlier bind of this layout.
        container.removeAllViews();
        return true;
    }

    @Override
    public void refresh() {
        textView = (TextView) findView(R.id.rich_text);
        container = (ViewGroup) findView(R.id.custom_text_container);
    }
}
