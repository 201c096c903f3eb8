/*
 * Registers one screen-off broadcast receiver on the application context; on each screen-off it
 * starts LockScreenActivity, but only while reminders are enabled and a listener is registered.
 * Nothing happens until start has been called; register and setEnabled can be called at any time
 * because both values are read again at each broadcast.
 */
package com.brireza.TripleFight.module.utils.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brireza.TripleFight.module.app.App;

/**
 * 锁屏提醒：开启后，屏幕关闭时打开LockScreenActivity，在锁屏上显示监听者提供的内容
 */
public class LockScreenUtil {

    static LockScreenListener listener = null;

    private static boolean enabled = false;

    private static BroadcastReceiver receiver = null;

    /**
     * 开始监听屏幕关闭
     */
    public static synchronized void start() {
        // Repeated calls keep the first receiver, so a broadcast is not handled twice.
        if (receiver != null) return;
        receiver = new ScreenOffReceiver();
        App.appContext.registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    public static void register(LockScreenListener l) {
        listener = l;
    }

    /**
     * 开启或关闭锁屏提醒
     */
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    static void onScreenOff(Context context) {
        // Toggling setEnabled or register later takes effect from the next screen-off.
        if (!enabled || listener == null) return;
        Intent intent = new Intent(context, LockScreenActivity.class);
        // Required because the context handed to a receiver is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static class ScreenOffReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onScreenOff(context);
        }
    }
}
