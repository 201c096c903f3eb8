/*
 * Counts down the resend delay on a background thread. Once a second it posts the remaining count
 * to the owner's countdownHandler, so the button is only touched on that handler's thread.
 */
package com.brireza.TripleFight.ui.login;

public class CountdownThread extends Thread {
    private boolean cancelled;
    final UserFindPwdAct owner;

    public CountdownThread(UserFindPwdAct owner) {
        this.cancelled = false;
        this.owner = owner;
    }

    public void run() {
        int i = 60;
        // The loop starts at 60 and stops after i reaches 0. It sends 61 messages, 60 down to 0,
        // the first after 1 s and the last after about 61 s.
        while (!this.cancelled && i >= 0) {
            try {
                Thread.sleep(1000);
                this.owner.countdownHandler.sendEmptyMessage(i);
                i--;
            } catch (Exception e) {
                return;
            }
        }
    }
}
