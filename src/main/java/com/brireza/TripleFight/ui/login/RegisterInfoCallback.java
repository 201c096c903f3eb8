/*
 * A delayed action that calls the owner's loadAvatarOptions().
 */
package com.brireza.TripleFight.ui.login;

import com.brireza.TripleFight.common.util.DelayedAction;

class RegisterInfoCallback implements DelayedAction {
    final RegisterInfoAct owner;

    RegisterInfoCallback(RegisterInfoAct owner) {
        this.owner = owner;
    }

    public void execute() {
        this.owner.loadAvatarOptions();
    }
}
