/*
 * Click handler for a group-message popup card that only removes that card from the popup manager;
 * the owning handler is passed in but onClick does not read it.
 */
package com.brireza.TripleFight.module.j.notify;

import android.view.View;

import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;

class GroupDismissListener implements View.OnClickListener{
    final GroupMessageHandler owner;
    final MessageCardView notice;

    GroupDismissListener(GroupMessageHandler _owner,MessageCardView _notice){
        owner=_owner;
        notice=_notice;
    }

    @Override
    public void onClick(View view) {
        PopupManager.getInstance().removeMessage(notice);
    }
}
