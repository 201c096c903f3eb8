/*
 * Shows an article message as a card with a title, a content line and a picture, which is fetched
 * through the shared request helper. refresh looks up the three views that bindContent fills, so
 * it must run first.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.chat.message.ArticleMessage;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;

public class UserHeadHolder extends BaseChatMediaItem {

    private TextView nameText;
    private ImageView headImage;
    private TextView subText;

    public UserHeadHolder(Context context, ChatAdapter.ChatInstance instance, boolean isleft) {
        super(context, instance, R.layout.chat_item_article_msg, isleft);
    }

    @Override
    public void refresh() {
        nameText = (TextView) findView(R.id.item_title);
        headImage = (ImageView) findView(R.id.item_picture);
        subText = (TextView) findView(R.id.item_content);
    }

    @Override
    public void onMessageAction(ChatMessage msg) {
        // Type check only; no action is taken for any message.
        if (msg == null || !(msg instanceof ArticleMessage)) {
            return;
        }
    }

    @Override
    public boolean bindContent(ChatMessage msg, UserInfo info) {
        // False for a null or non-ArticleMessage message, so nothing is bound.
        if (msg == null || !(msg instanceof ArticleMessage)) {
            return false;
        }
        ArticleMessage item = (ArticleMessage) msg;
        this.nameText.setText(item.getTitle());
        // White when isEnabled() is true, otherwise the chat_red_text color resource.
        this.subText.setTextColor(isEnabled() ? Color.WHITE : context.getResources().getColor(R.color.chat_red_text));
        this.subText.setText(item.getContent());
        // The image value is passed as-is to the helper, which loads it into the head image view.
        ModuleRegistry.requestHelper.reqUserHeadImage(this.headImage, item.getImg());
        return true;
    }

}
