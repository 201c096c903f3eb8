/*
 * Click handler for a file-message popup card that only removes that card from the popup manager;
 * the owning handler is passed in but onClick does not read it.
 */
package com.brireza.TripleFight.module.j.notify;

import android.view.View;

import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;

class FileDismissListener implements View.OnClickListener{
    final FileMessageHandler owner;
    final MessageCardView notice;

    FileDismissListener(FileMessageHandler _owner,MessageCardView _notice){
        owner=_owner;
        notice=_notice;
    }

    @Override
    public void onClick(View view) {
        PopupManager.getInstance().removeMessage(notice);
    }
}
