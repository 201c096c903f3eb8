/*
 * Shows a link or activity card with an HTML title, a content line and a button label. On tap it
 * passes the message's button command to the media module. bindContent and onItemMessage both read
 * the same ActionButton from DialogMessage.getButtons().
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.j.message.ActionButton;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.DialogMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;

/**
 * 链接，活动
 */
public class LinkMessageHolder extends BaseChatMediaItem {
    private TextView htmlText;

    private TextView titleText;
    private TextView detailText;


    public LinkMessageHolder(Context context, ChatAdapter.ChatInstance instance, boolean isleft) {
        super(context, instance, R.layout.chat_item_activity_msg, isleft);
    }

    @Override
    public void refresh() {
        htmlText = (TextView) findView(R.id.item_title);
        titleText = (TextView) findView(R.id.item_content);
        detailText = (TextView) findView(R.id.item_buttom_text);
    }

    @Override
    public boolean onItemMessage(ChatMessage msg, boolean longClick) {
        // False for a null or non-DialogMessage message, so the tap is left unhandled.
        if (msg == null || !(msg instanceof DialogMessage)) {
            return false;
        }
        DialogMessage item = (DialogMessage) msg;
        ActionButton act = item.getButtons();
        if (act != null) {
            // The command and its data go to handleCommand, with 0L and false as the remaining
            // arguments.
            ModuleRegistry.getMediaModule().handleCommand(act.getCmd(),act.getData(), 0L, false);
        }
        Logger.info(act);
        // True for any DialogMessage, whether or not it has a button.
        return true;
    }

    @Override
    public boolean bindContent(ChatMessage msg, UserInfo info) {
        if (msg == null || !(msg instanceof DialogMessage)) {
            return false;
        }
        DialogMessage item = (DialogMessage) msg;

        // The title is parsed as HTML, so markup in it renders as styled text.
        this.htmlText.setText(Html.fromHtml(item.getTitle()));

        // Color.WHITE when isEnabled() is true, otherwise the white color resource. The context
        // used here is inherited from the base class.
        this.titleText.setTextColor(isEnabled() ? Color.WHITE : context.getResources().getColor(R.color.white));
        this.titleText.setText(item.getContent());

        // Shows the button's key as the bottom text.
        this.detailText.setText(item.getButtons().getKey());
        return true;
    }

}
