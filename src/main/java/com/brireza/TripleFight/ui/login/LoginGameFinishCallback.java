/*
 * A delayed action that opens the register-info screen from the given activity and then finishes
 * that activity.
 */
package com.brireza.TripleFight.ui.login;

import com.brireza.TripleFight.common.util.DelayedAction;
import com.brireza.TripleFight.ui.utils.Navigator;

class LoginGameFinishCallback implements DelayedAction {
    final LoginGameAct owner;

    LoginGameFinishCallback(LoginGameAct owner) {
        this.owner = owner;
    }

    public void execute() {
        Navigator.openRegisterInfo(this.owner);
        this.owner.finish();
    }
}
