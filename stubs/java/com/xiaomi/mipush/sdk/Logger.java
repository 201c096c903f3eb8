// Stands in for the Xiaomi push SDK log switch (com.xiaomi.mipush.sdk.Logger): the set logger hears
// what the stand-in MiPushClient does.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public final class Logger {
    static LoggerInterface logger;

    private Logger() {
    }

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    static void log(String text) {
        LoggerInterface l = logger;
        if (l != null) {
            l.a(text);
        }
    }
}
