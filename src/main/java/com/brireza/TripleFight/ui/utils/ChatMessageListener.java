/*
 * Receives user info from the chat adapter and retitles ChatDialog with the nickname. This happens
 * only for a non-null result whose uid matches the dialog's target id.
 */
package com.brireza.TripleFight.ui.utils;

import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatUserListener;

class ChatMessageListener implements ChatUserListener {
    final ChatDialog dialog;

    ChatMessageListener(ChatDialog dialog) {
        this.dialog = dialog;
    }

    public void onUserInfo(UserInfo userinfo) {
        if (userinfo != null && dialog.targetUserId == userinfo.getUid()) {
            dialog.showTitle(userinfo.getNickname());
        }
    }
}
