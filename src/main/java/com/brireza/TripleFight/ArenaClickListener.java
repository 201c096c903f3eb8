/*
 * Handles a click that switches to the game side in arena mode. It builds a small JSON payload and
 * hands it to the GameBridge singleton with scene type 5. It then asks GameBridge to move from the
 * native screen into the game.
 */
package com.brireza.TripleFight;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import org.json.JSONObject;

class ArenaClickListener implements View.OnClickListener {
    final NativeActivity nativeActivity;
    final Activity activity;

    ArenaClickListener(NativeActivity nativeActivity_, Activity activity_) {
        nativeActivity = nativeActivity_;
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        //传入开始竞技场的信息
        JSONObject data = new JSONObject();
        // JSONObject.put declares a checked exception. If it fails, the click is logged and
        // dropped, and the scene stays unchanged.
        try {
            data.put("arenaID", 30);
            data.put("enemyID", 3313);
        } catch (Exception e) {
            Log.e("java error", "can't put json");
            return;
        }
        Log.d("java", data.toString());
        GameBridge.getInstance().setSceneType(5, data.toString());
        GameBridge.native2Game(activity);
    }
};
