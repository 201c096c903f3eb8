/*
 * A delayed action that opens the chat room over the given activity. It then dismisses the loading
 * dialog and finishes that activity.
 */
package com.brireza.TripleFight.ui.login;

import com.brireza.TripleFight.common.util.DelayedAction;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.Navigator;

class LoginGameExitCallback implements DelayedAction {
    final LoginGameAct owner;

    LoginGameExitCallback(LoginGameAct owner) {
        this.owner = owner;
    }

    public void execute() {
        Navigator.openChatRoomTop(this.owner);
        LoadingDialog.dismiss();
        this.owner.finish();
    }
}
