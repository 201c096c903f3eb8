/*
 * Panel above the input bar with three sections: the emoji panel, a gift panel and a grid of big
 * faces. All three are built once in the constructor, and the panel registers itself as the chat
 * instance's headerBar. Big faces come from every smile pack of type bigface known at construction
 * time. Tapping one sends a big-face message for the adapter's current chat mode, group and user.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.inputview.EmojiPanelView;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatInputItem;
import com.brireza.TripleFight.module.msgview.emoticon.GiftShop;
import com.brireza.TripleFight.module.msgview.emoticon.SmileItem;
import com.brireza.TripleFight.module.msgview.emoticon.SmilePack;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入条上方的面板(表情, 礼物, 大表情), 由输入条的面板按钮打开.
 */
public class ChatShortcutBar extends ChatInputItem implements AdapterView.OnItemClickListener
{
    public ChatShortcutBar(Context context, ChatAdapter.ChatInstance chatInstance)
    {
        super(context, chatInstance);
        chatInstance.headerBar = this;
        inflateLayout(R.layout.chat_shortcut_bar);
        // 表情: 选中的表情交给输入条
        ((ViewGroup) findView(R.id.chat_shortcut_smileys)).addView(new EmojiPanelView(context, chatInstance).getContentView());
        // 礼物: 商店已取到时列出, 点一个送给聊天的对方
        GiftShop shop = ModuleRegistry.getMsgViewModule().getGiftShop();
        // With no gift shop loaded yet, the gift section stays empty, and this class does not fill
        // it later.
        if (shop != null) ((ViewGroup) findView(R.id.chat_shortcut_gifts)).addView(new GiftPanel(context, shop.getGifts(), chatInstance).getContentView());
        // 大表情: 表情包(face/FaceInfo)里的大表情, 点一个发到聊天里
        GridView bigFaces = (GridView) findView(R.id.chat_shortcut_bigfaces);
        // The list is taken once, so packs loaded after construction appear only when a new bar is
        // built.
        bigFaces.setAdapter(new BigFaceAdapter(context, getBigFaces()));
        bigFaces.setOnItemClickListener(this);
        setInputVisible(false);
    }

    /**
     * 当前表情包里 bigface 类的表情; 表情包还没有取到时是空的.
     */
    private List getBigFaces()
    {
        List faces = new ArrayList();
        List packs = ModuleRegistry.getMsgViewModule().getSmilePacks().getItems();
        // A null pack list gives an empty grid instead of failing.
        if (packs == null) return faces;
        for (Object obj : packs)
        {
            SmilePack pack = (SmilePack) obj;
            // Packs of any other type are skipped. The bigface packs are joined in list order, so
            // packs of 4 and 6 items give a 10-item grid.
            if ("bigface".equals(pack.getType())) faces.addAll(pack.getList());
        }
        return faces;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The item is read back from the grid's own adapter, so position maps directly into the
        // list from getBigFaces.
        SmileItem face = (SmileItem) parent.getAdapter().getItem(position);
        ChatAdapter adapter = getChatInstance().adapter;
        // Chat mode, group and user are read from the instance's adapter at click time, so the
        // message goes to whatever chat it shows now.
        ModuleRegistry.getBindingService().sendBigfaceMessageFull(adapter.getChatMode(), adapter.getGroupId(), adapter.getUserId(), face.getId(), face.getName(), face.getIco(), face.getPic());
    }
}
