/*
 * A delayed action that sets the logged-in flag and then opens the chat room. It reaches a Context
 * through the owning DelayedNavigateListener's owner chain.
 */
package com.brireza.TripleFight.ui.login;

import com.brireza.TripleFight.common.util.DelayedAction;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.utils.Navigator;

class DelayedChatRoomCallback implements DelayedAction {
    final DelayedNavigateListener owner;

    DelayedChatRoomCallback(DelayedNavigateListener owner) {
        this.owner = owner;
    }

    public void execute() {
        // The flag is written before the navigation call, so it is already set when
        // ChatRoomActivity is opened.
        ModuleRegistry.getSettingsModule().setLoggedIn(true);
        Navigator.openLoginClearTask(this.owner.owner.login.context, ChatRoomActivity.class);
    }
}
