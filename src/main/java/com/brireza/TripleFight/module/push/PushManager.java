/*
 * Static entry point for push built on MiPushClient: it registers the device, keeps one alias and
 * a tag set, and routes incoming payloads. Pass-through messages go to the EventBus as
 * MT_App_Push. Notification payloads arrive through the launch Intent in handleIntent and are
 * shown at once while the app runs, or else kept in pendingNotify. isPushSupported returns true,
 * so the MiPushClient branches are the ones taken.
 */
package com.brireza.TripleFight.module.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.DeviceUtil;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.app.AppState;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class PushManager {

    private static String osName = "";//操作系统名称

    /**
     * 用于缓存推送消息
     * 用于存放通知栏的消息，即APP已经启动，但该时候才处理
     */
    public static String pendingNotify = null;

    public static String allUsersTag = "all_users";

    private static boolean pendingAlias = false;
    /**
     * Set on the first non-empty alias so that later updateAlias calls skip registration; only
     * force or resetPush clear it.
     */
    private static boolean aliasRegistered = false;

    /**
     * Swaps the stored "Push_Tags" string for the new tags and returns the old ones. Example: a
     * stored "vip all_users " and tags [a, all_users] store "a all_users " and return [vip,
     * all_users].
     */
    private static List syncTags(List tags) {
        String tagString = ModuleRegistry.getDataModule().getString2("Push_Tags", "");
        String newTag = joinTags(tags);
        ModuleRegistry.getDataModule().putString2("Push_Tags", newTag);
        List oldTag = parseTags(tagString);
        return oldTag;
    }

    /**
     * 初始化推送
     */
    public static void initPush() {
        registerPush(false);
    }

    /**
     * 处理接收到的透传消息
     */
    public static void onMessageReceived(Context context, String message) {
        Logger.log("OS: " + getOsName() + "; Push Pass: " + isPushSupported()
                + "; Msg: " + message);
        // Null or empty messages are dropped. Otherwise the raw string is posted unchanged, and
        // any exception from posting is printed rather than thrown.
        if (!TextUtils.isEmpty(message)) {
            try {
                EventData summary = new EventData();
                summary.setData(message);
                EventBus.getInstance().post(MessageType.MT_App_Push, summary);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理接收到的通知
     */
    public static void handleNotify(Context context, String message, boolean global) {
        Logger.log("OS: " + getOsName() + "; Push Notify: " + isPushSupported()
                + "; Custom: " + global + "; Msg: " + message);
        // Cleared first so an older pending notification never outlives a newer payload, even one
        // without sys_notify or one that fails to parse.
        pendingNotify = null;
        if (!TextUtils.isEmpty(message)) {
            try {
                long msgid = 0;
                String tagid = "";
                long sender = 0;

                // A payload that is not a JSON object throws here and is only logged; the
                // displayed text comes solely from content.sys_notify.
                JSONObject obj = new JSONObject(message);
                msgid = obj.optLong("msgid");
                obj.optInt("group");
                tagid = obj.optString("tagid");
                sender = obj.optLong("sender");
                JSONObject jso = obj.optJSONObject("content");
                if (null != jso) {
                    String notify = jso.optString("sys_notify");
                    if (!TextUtils.isEmpty(notify)) {
                        // While the app runs the text is shown now; otherwise it is kept in
                        // pendingNotify.
                        if (AppState.AS_Run == App.state) {
                            ModuleRegistry.getMediaModule().showSysNotify(notify);
                        } else {
                            pendingNotify = notify;
                        }
                    }
                }
            } catch (Exception ex) {
                Logger.error(ex);
            }
        }
    }

    public static void updateTags(Context context, List tags) {
        if (null != tags) {
            // The caller's list is changed in place: an unmodifiable list throws, and passing the
            // same list again adds a second copy.
            tags.add(allUsersTag);
            if (isPushSupported()) {
                applyTags(context, tags);
            } else {
                replaceTags(context, tags);
            }
        }
    }

    public static void handleIntent(Intent intent) {
        if (null != intent) {
            // Reads the extra that MessageReceiver_MIPush stores. The cast requires a
            // MiPushMessage there, and an Intent without the extra does nothing.
            MiPushMessage message = (MiPushMessage) intent.getSerializableExtra("key_message");
            if (null != message) {
                String data = message.c();
                handleNotify(App.appContext, data, false);
            }
        }
    }

    public static void setAlias(String alias) {
        updateAlias(alias, false);
    }

    public static void updateAlias(String alias, boolean force) {
        // force clears both flags so that a different alias can be registered after an earlier
        // one.
        if (force) {
            pendingAlias = false;
            aliasRegistered = false;
        }
        Context context = App.appContext;
        if (isPushSupported()) {
            if (!aliasRegistered && !TextUtils.isEmpty(alias)) {
                aliasRegistered = true;
                List alistex = MiPushClient.b(context);
                if (null != alistex) {
                    // Each entry of the returned list other than alias goes to MiPushClient.c
                    // before alias itself goes to MiPushClient.b.
                    for (Object o : alistex) {
                        String alis = (String) o;
                        if (!alias.equals(alis)) {
                            MiPushClient.c(context, alis, null);
                        }
                    }
                }
                MiPushClient.b(context, alias, null);
            }
        } else if (!pendingAlias && !TextUtils.isEmpty(alias)) {
            pendingAlias = true;
        }
    }

    public static void registerPush(boolean log) {
        Context context = App.appContext;
        Logger.log("isMiUI: " + isPushSupported());
        if (isPushSupported()) {
            MiPushClient.a(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            if (log) {
                com.xiaomi.mipush.sdk.Logger.setLogger(context, new PushLogger());
            }
        }
    }

    /**
     * Splits on single spaces, and String.split drops the trailing empty piece that joinTags
     * leaves. So "a b " gives [a, b], and null or empty gives an empty list.
     */
    private static List parseTags(String tagString) {
        List target = new ArrayList();
        if (!TextUtils.isEmpty(tagString)) {
            target.addAll(Arrays.asList(tagString.split(" ")));
        }
        return target;
    }

    /**
     * Each tag is followed by a space, so [a, b] becomes "a b " and null gives "".
     */
    private static String joinTags(List tags) {
        String target = "";
        if (null != tags) {
            for (Object o : tags) {
                String cell = (String) o;
                target += cell;
                target += " ";
            }
        }
        return target;
    }

    /**
     * Example: if MiPushClient.c returns [x, all_users] and tags are [y, all_users], alistdiff
     * ends as [y] for MiPushClient.d and alistex as [x] for MiPushClient.e. Shared entries get
     * neither call.
     */
    private static void applyTags(Context context, List tags) {
        List alistex = MiPushClient.c(context);
        List alistdiff = new ArrayList();
        alistdiff.addAll(tags);
        if (null != alistex) {
            alistdiff.removeAll(alistex);
            alistex.removeAll(tags);
            //移除ex中多余的
            for (Object o1 : alistex) {
                String t1 = (String) o1;
                MiPushClient.e(context, t1, null);
            }
        }
        for (Object o : alistdiff) {
            String next = (String) o;
            MiPushClient.d(context, next, null);
        }
    }

    public static void addTag(String tag) {
        Context context = App.appContext;
        if (isPushSupported()) {
            MiPushClient.d(context, tag, null);
        }
    }

    private static void replaceTags(Context context, List tags) {
        List oldtags = syncTags(tags);
        List nextTags = new ArrayList();
        nextTags.addAll(tags);
        if (null != oldtags) {
            nextTags.removeAll(oldtags);
            oldtags.removeAll(tags);
        }
    }

    public static void resetPush() {
        // Clearing the flags lets the next setAlias register again; every entry of the list from
        // MiPushClient.b then goes to MiPushClient.c.
        pendingAlias = false;
        aliasRegistered = false;
        Context context = App.appContext;
        if (isPushSupported()) {
            List alistex = MiPushClient.b(context);
            if (null != alistex) {
                for (Object o : alistex) {
                    String pair = (String) o;
                    MiPushClient.c(context, pair, null);
                }
            }
        }
    }

    public static boolean isPushSupported() {
        return true;
    }

    /**
     * 获取OS名称
     */
    public static String getOsName() {
        if (!TextUtils.isEmpty(osName)) {
            //已经获取过，则直接放回
            return osName;
        } else {
            //未曾获取过，则从dataModule中读取，dataModule中并未存储则直接获取
            osName = ModuleRegistry.getDataModule().getString2("os_name", "");
            // If DeviceUtil also yields an empty name, nothing useful is cached, and each call
            // repeats both lookups.
            if (TextUtils.isEmpty(osName)) {
                osName = DeviceUtil.getOsName();
                ModuleRegistry.getDataModule().putString2("os_name", osName);
            }
        }
        return osName;
    }
}
