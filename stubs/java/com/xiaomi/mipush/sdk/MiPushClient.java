// Stands in for the Xiaomi push client and service (com.xiaomi.mipush.sdk.MiPushClient). It records the
// registration, aliases and topics (in memory), and answers each command, as the push service does, with
// a broadcast (action com.xiaomi.mipush.RECEIVE_MESSAGE, to this app) that the app's PushMessageReceiver
// hands on. Names from the callers (PushManager): a(ctx, appId, appKey) registers; b(ctx) / c(ctx) list
// aliases / topics; b / c(ctx, alias, category) set / unset an alias; d / e(ctx, topic, category)
// subscribe / unsubscribe. A test or the host pushes a message with deliverForTest(ctx, kind, content); the
// stand-in server pushes to a user with deliverToAlias(alias, kind, content), as the push service does to the
// device registered with that alias, or with notifyAlias(alias, title, description, content) as the push
// service's own status-bar notification, whose tap hands the message to the app's receiver as CLICKED.
package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MiPushClient {
    public static final int PASS_THROUGH = 1;
    public static final int ARRIVED = 2;
    public static final int CLICKED = 3;
    static final int COMMAND = 4;
    static final int REGISTER = 5;

    private static final Set<String> aliases = new LinkedHashSet<String>();
    private static final Set<String> topics = new LinkedHashSet<String>();
    private static String appId;
    private static Context registered;
    private static int notifications;

    private MiPushClient() {
    }

    public static void a(Context context, String id, String appKey) {
        synchronized (MiPushClient.class) {
            appId = id;
            registered = context.getApplicationContext();
        }
        answer(context, REGISTER, "register", id);
    }

    public static List<String> b(Context context) {
        synchronized (MiPushClient.class) {
            return new ArrayList<String>(aliases);
        }
    }

    public static List<String> c(Context context) {
        synchronized (MiPushClient.class) {
            return new ArrayList<String>(topics);
        }
    }

    public static void b(Context context, String alias, String category) {
        synchronized (MiPushClient.class) {
            aliases.add(alias);
        }
        answer(context, COMMAND, "set-alias", alias);
    }

    public static void c(Context context, String alias, String category) {
        synchronized (MiPushClient.class) {
            aliases.remove(alias);
        }
        answer(context, COMMAND, "unset-alias", alias);
    }

    public static void d(Context context, String topic, String category) {
        synchronized (MiPushClient.class) {
            topics.add(topic);
        }
        answer(context, COMMAND, "subscribe-topic", topic);
    }

    public static void e(Context context, String topic, String category) {
        synchronized (MiPushClient.class) {
            topics.remove(topic);
        }
        answer(context, COMMAND, "unsubscribe-topic", topic);
    }

    /** Test/host: pushes content to the app's receiver as PASS_THROUGH, ARRIVED or CLICKED. */
    public static void deliverForTest(Context context, int kind, String content) {
        send(context, kind, new MiPushMessage(content));
    }

    /** The push service's part: hands content to the registered app when alias is set; false otherwise. */
    public static boolean deliverToAlias(String alias, int kind, String content) {
        Context context;
        synchronized (MiPushClient.class) {
            context = aliases.contains(alias) ? registered : null;
        }
        if (context == null) {
            return false;
        }
        send(context, kind, new MiPushMessage(content));
        return true;
    }

    /** The push service's part: a notification of its own on the device with alias; a tap hands content on as CLICKED. */
    public static boolean notifyAlias(String alias, String title, String description, String content) {
        Context context;
        int id;
        synchronized (MiPushClient.class) {
            context = aliases.contains(alias) ? registered : null;
            id = ++notifications;
        }
        if (context == null) {
            return false;
        }
        PendingIntent tap = PendingIntent.getBroadcast(context, id, intent(context, CLICKED, new MiPushMessage(content)), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context).setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title).setContentText(description).setContentIntent(tap).setAutoCancel(true).build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify("mipush", id, notification);
        return true;
    }

    /** Test/host: the app id registered with a(...), or null. */
    public static synchronized String registeredAppIdForTest() {
        return appId;
    }

    /** Test/host: forget registration, aliases and topics. */
    public static synchronized void resetForTest() {
        appId = null;
        registered = null;
        aliases.clear();
        topics.clear();
    }

    private static void answer(Context context, int kind, String command, String argument) {
        MiPushCommandMessage message = new MiPushCommandMessage(command, argument, 0);
        Logger.log("mipush " + message);
        send(context, kind, message);
    }

    private static void send(Context context, int kind, Serializable payload) {
        context.sendBroadcast(intent(context, kind, payload));
    }

    private static Intent intent(Context context, int kind, Serializable payload) {
        Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.getPackageName());
        return intent.putExtra("mipush_kind", kind).putExtra("mipush_payload", payload);
    }
}
