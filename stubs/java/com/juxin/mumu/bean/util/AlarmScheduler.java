// Stand-in for the maker's framework (com.juxin.*): starts a service again and again through the
// AlarmManager. Written from its callers.
package com.juxin.mumu.bean.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class AlarmScheduler {

    /** Starts the service of serviceIntent every intervalMillis, the first time one interval from now. */
    public static void scheduleRepeating(Context context, Intent serviceIntent, long intervalMillis) {
        PendingIntent pending = PendingIntent.getService(context, 0, serviceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + intervalMillis,
                intervalMillis, pending);
    }
}
