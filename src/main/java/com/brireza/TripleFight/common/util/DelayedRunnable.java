/*
 * Adapts a DelayedAction to Runnable so that a Handler can post it; run only forwards to execute.
 */
package com.brireza.TripleFight.common.util;

final class DelayedRunnable implements Runnable {

    final DelayedAction action;
    DelayedRunnable(final DelayedAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.execute();
    }
}
