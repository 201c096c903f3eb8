/*
 * Runs a DelayedAction once after a delay by posting a DelayedRunnable to a new Handler.
 */
package com.brireza.TripleFight.common.util;

import android.os.Handler;

public class DelayUtil {
    public static void runAfterDelay(final DelayedAction action, final int delayInMillis) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a Looper
        // thread, and the action runs on that thread.
        Handler handler = new Handler();
        Runnable finalizer = new DelayedRunnable(action);
        handler.postDelayed(finalizer, delayInMillis);
    }
}
