/*
 * Updates the password-recovery send-code button from countdown messages. Each message's what
 * field holds the seconds left, as posted by CountdownThread.
 */
package com.brireza.TripleFight.ui.login;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final UserFindPwdAct owner;

    CountdownHandler(UserFindPwdAct owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        // Any positive count shows "N秒后重发" ("resend after N seconds") and leaves the button
        // disabled. For example, 42 shows "42秒后重发".
        if (msg.what > 0) {
            this.owner.sendCodeButton.setText(msg.what + "秒后重发");
            return;
        }
        // A count of 0 or less restores the label and re-enables the button, which closes the
        // countdown that starts after a successful send.
        this.owner.sendCodeButton.setText("发送验证码");
        this.owner.sendCodeButton.setEnabled(true);
    }
}
