/*
 * Bottom-list listener that deletes one chat message when a menu entry is chosen.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.view.View;
import android.widget.AdapterView;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.buttom.ButtomItemListener;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

class ImageDeleteListener implements ButtomItemListener {
    final ImageMessageHolder holder;
    final ChatMessage message;

    ImageDeleteListener(ImageMessageHolder holder, ChatMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView av, View v, int position, long id) {
        // The chosen position is ignored. The delete uses the group and user ids of the holder's
        // adapter plus this message's id.
        ModuleRegistry.getBindingService().deleteMessage(holder.getChatInstance().adapter.getGroupId(), holder.getChatInstance().adapter.getUserId(), message.getMsgId());
    }
}
