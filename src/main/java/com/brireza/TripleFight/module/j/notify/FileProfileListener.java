/*
 * Click handler for a file-message card's profile action: it navigates using the service context,
 * the owning message's uid and the sender's nickname, then removes the card.
 */
package com.brireza.TripleFight.module.j.notify;

import android.view.View;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.ui.utils.Navigator;

class FileProfileListener implements View.OnClickListener{
    final FileMessageHandler owner;
    final MessageCardView view;
    final UserInfo incoming;

    FileProfileListener(FileMessageHandler _owner,UserInfo _incoming,MessageCardView _notice){
        owner=_owner;
        view=_notice;
        incoming=_incoming;
    }

    @Override
    public void onClick(View v) {
        // Any exception, whether from navigation or from the uid conversion, is swallowed before
        // removeMessage runs, and the card then stays on screen.
        try {
            Navigator.noOpNavigate(App.serviceContext,Long.valueOf(owner.owner.getUid()),incoming.getNickname());
            PopupManager.getInstance().removeMessage(view);
        }catch(Exception ex){

        }
    }
}
