/*
 * A delayed action run after a successful login. It marks the session as logged in and opens
 * ChatRoomActivity through Navigator.openLoginClearTask.
 */
package com.brireza.TripleFight.ui.login;

import com.brireza.TripleFight.common.util.DelayedAction;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.utils.Navigator;

class LoginSuccessCallback implements DelayedAction {
    final LoginAct owner;

    LoginSuccessCallback(LoginAct owner) {
        this.owner = owner;
    }

    public void execute() {
        // The flag is set before navigating, so it is already true when the chat room is opened.
        ModuleRegistry.getSettingsModule().setLoggedIn(true);
        Navigator.openLoginClearTask(this.owner, ChatRoomActivity.class);
    }
}
