/*
 * Handles an open click on a friend popup card. It navigates to the sender through
 * Navigator.noOpNavigate with the owner's uid and the nickname, then removes the card.
 */
package com.brireza.TripleFight.module.j.notify;

import android.view.View;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.popup.MessageCardView;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;
import com.brireza.TripleFight.ui.utils.Navigator;

class FriendOpenListener implements View.OnClickListener {

    final FriendCallback callback;
    final UserInfo info;
    final MessageCardView card;

    FriendOpenListener(FriendCallback callback, UserInfo info, MessageCardView view) {
        this.callback = callback;
        this.info = info;
        this.card = view;
    }

    @Override
    public void onClick(View v) {
        // Any exception is swallowed. Because the removal comes after navigation, a failed
        // navigation leaves the card on screen.
        try {
            Navigator.noOpNavigate(App.serviceContext, Long.valueOf(callback.owner.getUid()), info.getNickname());
            PopupManager.getInstance().removeMessage(card);
        } catch (Exception ex) {
        }
    }
}
