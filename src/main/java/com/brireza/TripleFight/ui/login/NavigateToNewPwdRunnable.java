/*
 * A Runnable that starts UserNewPwdAct with the verified phone and code. UserFindPwdAct posts it
 * 2000 ms after a successful code check.
 */
package com.brireza.TripleFight.ui.login;

import android.content.Intent;

class NavigateToNewPwdRunnable implements Runnable {
    final UserFindPwdAct owner;

    NavigateToNewPwdRunnable(UserFindPwdAct owner) {
        this.owner = owner;
    }

    public void run() {
        Intent intent = new Intent();
        intent.setClass(this.owner, UserNewPwdAct.class);
        // The "phone" and "code" keys must match those read in UserNewPwdAct. The values are read
        // from the owner when run() executes, not when the Runnable is built.
        intent.putExtra("phone", this.owner.phone);
        intent.putExtra("code", this.owner.code);
        this.owner.startActivity(intent);
    }
}
