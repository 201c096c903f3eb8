/*
 * Service that owns the IM connection. On creation it builds the CoreServiceBinder and touches the
 * ImConnectionManager singleton. It passes its own intent, tagged with a "timer" extra, to
 * AlarmScheduler with a 60-second period, and then starts ChatService. onStartCommand sends an IM
 * heartbeat whenever it receives that tag.
 */
package com.brireza.TripleFight.module.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.AlarmScheduler;

public class CoreService extends Service {

    private CoreServiceBinder binder = null;

    public static long lastStartTime = 0L;
    /**
     * Starts ChatService at most once per 2000 ms, shared across all callers; a call inside the
     * window is dropped. Example: calls at t=0 and t=1500 give one start, and a call at t=2500
     * gives a second.
     */
    public static void startChatService(Context context) {
        if (System.currentTimeMillis() - lastStartTime > 2000) {
            lastStartTime = System.currentTimeMillis();
            context.startService(new Intent(context, ChatService.class));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log("");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("");
        binder = new CoreServiceBinder();
        // If this is the first use of the class, the singleton and its Handler are created here on
        // the service's main thread, so the Handler uses the main Looper.
        ImConnectionManager.getInstance();
        Intent i = new Intent(this, CoreService.class);
        i.putExtra("timer", "60");
        AlarmScheduler.scheduleRepeating(this, i, 60 * 1000L);
        startChatService(this);
    }

    @Override
    public void onDestroy() {
        Logger.log("");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            Logger.log(intent.getStringExtra("timer"));
            // Only intents whose timer extra is "60" trigger a heartbeat; other starts and a null
            // intent just fall through to the default.
            if ("60".equals(intent.getStringExtra("timer"))) {
                ImConnectionManager.getInstance().sendHeartbeat();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
