/*
 * Plug-in hooks stored by GameSdk: one receives activity results by request code, the other
 * launches an action from an Activity.
 */
package com.brireza.TripleFight.callback;

import android.app.Activity;
import android.content.Intent;

public interface PluginCallback {
    boolean handleResult(int requestCode, int resultCode, Intent data);
    
    void launch(Activity launchActivity,String action);
}
