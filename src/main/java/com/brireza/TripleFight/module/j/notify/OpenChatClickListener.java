/*
 * Click handler for a command card's action button: it runs the button's command and data through
 * the media module together with the owning message's id and a true flag, then removes the card.
 */
package com.brireza.TripleFight.module.j.notify;

import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;
import com.brireza.TripleFight.module.j.message.ActionButton;

class OpenChatClickListener implements View.OnClickListener{
    final CommandNotifyHandler owner;
    final ActionButton chatItem;
    final MessageCardView notice;

    OpenChatClickListener(CommandNotifyHandler _owner, ActionButton _chatItem, MessageCardView _notice){
        owner=_owner;
        chatItem=_chatItem;
        notice=_notice;
    }

    @Override
    public void onClick(View v) {
        // The message id comes from owner.bean when the click happens, and the card is removed
        // whatever handleCommand does.
        ModuleRegistry.getMediaModule().handleCommand(chatItem.getCmd(), chatItem.getData(), owner.bean.id, true);
        PopupManager.getInstance().removeMessage(notice);
    }
}
