/*
 * Click handler that opens the chat dialog for the owning handler's uid over the service context.
 * It then removes the given message card from the popup manager.
 */
package com.brireza.TripleFight.module.j.notify;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;
import com.brireza.TripleFight.ui.utils.ChatDialog;

class GroupProfileClickListener implements View.OnClickListener{
    final GroupMessageHandler owner;
    final MessageCardView notice;

    GroupProfileClickListener(GroupMessageHandler _owner,MessageCardView _notice){
        owner=_owner;
        notice=_notice;
    }

    @Override
    public void onClick(View view) {
        // The service context is cast to FragmentActivity. Any exception while opening the dialog
        // is caught and ignored, and the card removal below is then skipped.
        try {
            ChatDialog.show((FragmentActivity)App.serviceContext
                    ,Long.valueOf(owner.owner.getUid())
            );
                PopupManager.getInstance().removeMessage(notice);
        }catch(Exception ex){

        }
    }
}
