/*
 * Click handler for a popup card's delete action: it deletes the backing message through the
 * binding module, then takes the card off the popup manager.
 */
package com.brireza.TripleFight.module.j.notify;

import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;

class DeleteMessageListener implements View.OnClickListener{
    final CommandNotifyHandler owner;
    final MessageCardView notice;

    DeleteMessageListener(CommandNotifyHandler _owner, MessageCardView _notice){
        owner=_owner;
        notice=_notice;
    }

    @Override
    public void onClick(View view) {
        // An id of zero skips the delete call, but the card is still removed below.
        if(owner.bean.id != 0){
            ModuleRegistry.getBindingModule().deleteMessage(owner.bean.id);
        }
        PopupManager.getInstance().removeMessage(notice);
    }
}
