/*
 * A Runnable that opens LoginAct through Navigator.openLoginClearTask. UserNewPwdAct posts it once
 * a new password is accepted.
 */
package com.brireza.TripleFight.ui.login;

import com.brireza.TripleFight.ui.utils.Navigator;

class NavigateToLoginRunnable implements Runnable {
    final UserNewPwdAct owner;

    NavigateToLoginRunnable(UserNewPwdAct owner) {
        this.owner = owner;
    }

    public void run() {
        Navigator.openLoginClearTask(this.owner, LoginAct.class);
    }
}
