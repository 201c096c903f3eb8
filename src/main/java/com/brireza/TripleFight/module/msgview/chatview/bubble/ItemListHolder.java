/*
 * Renders a multi-part message as a stack of sub-views built from its list of ButtonInfo entries.
 * Each bind clears the container and rebuilds it. The view class is chosen by each entry's type
 * string, and a dot separator goes between neighbouring entries.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.MultiMessage;
import com.brireza.TripleFight.module.message.element.ButtonInfo;
import com.brireza.TripleFight.module.message.element.ElementType;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;
import com.brireza.TripleFight.module.msgview.chatview.item2.AvatarMessageView;
import com.brireza.TripleFight.module.msgview.chatview.item2.CardMessageView;
import com.brireza.TripleFight.module.msgview.chatview.item2.TextMessageView;

import java.util.List;

public class ItemListHolder extends BaseChatMediaItem {
    private Context context;
    private LinearLayout container;


    public ItemListHolder(Context context, ChatAdapter.ChatInstance instance, boolean isleft) {
        super(context, instance, R.layout.chat_item_multi_msg, isleft);
        this.context = context;
    }

    @Override
    public void refresh() {
       this.container = (LinearLayout) findView(R.id.chat_item_multi_msg_item);
    }

    @Override
    public void onMessageAction(ChatMessage msg) {
        // Only checks the type; no action follows for any message.
        if (msg == null || !(msg instanceof MultiMessage)) {
            return;
        }
    }

    @Override
    public boolean bindContent(ChatMessage msg, UserInfo fromInfo) {

        if (msg == null || !(msg instanceof MultiMessage)) {
            return false;
        }
        MultiMessage item = (MultiMessage) msg;
        // Clearing first stops a recycled holder from keeping the previous message's views.
        container.removeAllViews();
        List<ButtonInfo> msgs = item.getMsgs();
        int length = msgs.size();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                ButtonInfo imf = msgs.get(i);
                // Text and button entries share the same text view class.
                if(ElementType.text.toString().equals(imf.getType()) || ElementType.button.toString().equals(imf.getType())){
                    this.container.addView(new TextMessageView(context, imf).getContentView());
                } else if (ElementType.img.toString().equals(imf.getType())){
                    this.container.addView(new CardMessageView(context, imf).getContentView());
                } else if (ElementType.icon.toString().equals(imf.getType())){
                    this.container.addView(new AvatarMessageView(context, imf).getContentView());
                }
                // A separator follows every entry but the last, so three entries give entry, dot,
                // entry, dot, entry.
                if (length > (i+1)) {
                    container.addView(LayoutInflater.from(context).inflate(R.layout.chat_item_dot,null));
                }
            }
        }
        // An empty list leaves the container empty and still reports success.
        return true;
    }

}
