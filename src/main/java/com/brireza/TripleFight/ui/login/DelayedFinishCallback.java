/*
 * A delayed action that opens the register-info screen, using the Context reached through the
 * owning listener's chain.
 */
package com.brireza.TripleFight.ui.login;

import com.brireza.TripleFight.common.util.DelayedAction;
import com.brireza.TripleFight.ui.utils.Navigator;

class DelayedFinishCallback implements DelayedAction {
    final DelayedNavigateListener owner;

    DelayedFinishCallback(DelayedNavigateListener owner) {
        this.owner = owner;
    }

    public void execute() {
        Navigator.openRegisterInfo(this.owner.owner.login.context);
    }
}
