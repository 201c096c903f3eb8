package com.brireza.TripleFight.module.msgview.chatview.input;

import android.content.Context;
import android.view.ViewGroup;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter$ChatInstance;
import com.brireza.TripleFight.module.msgview.chatview.inputview.EmojiPanelView;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatInputItem;
import com.brireza.TripleFight.module.msgview.emoticon.GiftShop;

/**
 * 输入条上方的面板(表情, 礼物), 由输入条的面板按钮打开.
 */
public class ChatShortcutBar extends ChatInputItem
{
    public ChatShortcutBar(Context context, ChatAdapter$ChatInstance chatInstance)
    {
        super(context, chatInstance);
        chatInstance.headerBar = this;
        inflateLayout(R.layout.chat_shortcut_bar);
        // 表情: 选中的表情交给输入条
        ((ViewGroup) findView(R.id.chat_shortcut_smileys)).addView(new EmojiPanelView(context, chatInstance).getContentView());
        // 礼物: 商店已取到时列出, 点一个送给聊天的对方
        GiftShop shop = ModuleRegistry.getMsgViewModule().getGiftShop();
        if (shop != null) ((ViewGroup) findView(R.id.chat_shortcut_gifts)).addView(new GiftPanel(context, shop.getGifts(), chatInstance).getContentView());
        setInputVisible(false);
    }
}
