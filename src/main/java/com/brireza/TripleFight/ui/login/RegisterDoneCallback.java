/*
 * A delayed action run once registration info is saved. It leaves for the chat room, and the route
 * depends on whether a third-party login is in progress.
 */
package com.brireza.TripleFight.ui.login;

import com.brireza.TripleFight.common.util.DelayedAction;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.utils.Navigator;

class RegisterDoneCallback implements DelayedAction {
    final RegisterInfoAct owner;

    RegisterDoneCallback(RegisterInfoAct owner) {
        this.owner = owner;
    }

    public void execute() {
        // the cached and the fresh profile both answer: the room is opened once
        if (this.owner.isFinishing()) return;
        // In this branch the static flag is set by ThirdPartyLogin.login. It opens the chat room
        // with openLoginClearTask, does not set the logged-in flag and does not call finish().
        if (ThirdPartyLogin.isLoggingIn) {
            Navigator.openLoginClearTask(this.owner, ChatRoomActivity.class);
            return;
        }
        // In the normal path, the flag is set before opening the chat room. finish() is called
        // last, so a later run of this callback is stopped by the isFinishing check.
        ModuleRegistry.getSettingsModule().setLoggedIn(true);
        Navigator.openChatRoomTop(this.owner);
        this.owner.finish();
    }
}
