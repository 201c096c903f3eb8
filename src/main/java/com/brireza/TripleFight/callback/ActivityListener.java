/*
 * Listener held by GameSdk that receives an Activity when it is attached or detached.
 */
package com.brireza.TripleFight.callback;

import android.app.Activity;

public interface ActivityListener {
    public void attach(final Activity activity);
    public void detach(final Activity activity);
}
