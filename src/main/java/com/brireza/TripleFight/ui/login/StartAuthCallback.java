/*
 * A delayed action that calls startAuth() on its ThirdPartyLogin. login() schedules it 500 after
 * initApi.
 */
package com.brireza.TripleFight.ui.login;

import com.brireza.TripleFight.common.util.DelayedAction;

class StartAuthCallback implements DelayedAction {
    final ThirdPartyLogin owner;

    StartAuthCallback(ThirdPartyLogin owner) {
        this.owner = owner;
    }

    public void execute() {
        this.owner.startAuth();
    }
}
