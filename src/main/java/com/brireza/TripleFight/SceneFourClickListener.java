/*
 * Sets the GameBridge scene type to 4, with no payload, and then switches from the native screen
 * into the game through GameBridge.native2Game.
 */
package com.brireza.TripleFight;

import android.app.Activity;
import android.view.View;

class SceneFourClickListener implements View.OnClickListener {
    final NativeActivity nativeActivity;
    final Activity activity;

    SceneFourClickListener(NativeActivity nativeActivity_, Activity activity_) {
        nativeActivity = nativeActivity_;
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        GameBridge.getInstance().setSceneType(4);
        GameBridge.native2Game(activity);
    }
};
