/*
 * Checks how an incoming private message is shown. In the foreground it is a popup card in a
 * window of the top activity; once that activity has paused, it is notification 1 with an intent
 * into LaunchActivity. Nothing is shown when setting_message is off. Also checks the
 * type-to-handler table of push2.MessageType and NotifyManager.isSleepHours. For the latter the
 * test moves the default time zone so the local clock reads a chosen hour, and puts the zone back
 * after each test.
 */
package com.brireza.TripleFight.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireza.TripleFight.module.j.message.CmdData;
import com.brireza.TripleFight.module.j.notify.ChatNotifyHandler;
import com.brireza.TripleFight.module.j.notify.FileMessage;
import com.brireza.TripleFight.module.j.notify.FriendNotifyHandler;
import com.brireza.TripleFight.module.j.notify.GroupMessage;
import com.brireza.TripleFight.module.j.notify.PrivateMessage;
import com.brireza.TripleFight.module.j.notify.UpdateCheck;
import com.brireza.TripleFight.module.push2.MessageType;
import com.brireza.TripleFight.module.push2.NotifyManager;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.main.LaunchActivity;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stub.server.ImRoutes;
import stub.server.StandInServer;

/** An incoming chat message shown as a popup card in the foreground, as a notification in the background. */
public class NoticeTest extends ImTestBase {

    /**
     * JUnit makes a new instance for each test, so this holds the zone as it was before the test
     * changed it.
     */
    final TimeZone zone = TimeZone.getDefault();

    @After
    public void putBackTheZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Each call creates a new user on the server. The nickname is what the popup and the
     * notification title are matched against.
     */
    StandInServer.User sender() {
        StandInServer.User u = server.newUser();
        u.nickname = "小红";
        u.avatar = server.baseUrl() + "img/avatar.png";
        return u;
    }

    /**
     * Waits for the chat room and the IM login, then 1.5 s more so the app has settled before
     * messages arrive.
     */
    void onTheMainScreen() {
        startLoggedIn();
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity && ImRoutes.online(user.uid)));
        device.settle(1500);
    }

    /**
     * Depth-first search over the view tree for a TextView whose text equals the given text.
     * Returns null when no view matches.
     */
    static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = findText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Searches every view the shadow window manager holds for the top activity, so the popup card
     * is looked for among these window views, not only in the activity's layout.
     */
    TextView popup(String text) {
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(device.top().getWindowManager())).getViews()) {
            TextView t = findText(v, text);
            if (t != null) return t;
        }
        return null;
    }

    /** The user leaves the app (the home key): the screen on top pauses. */
    void toTheBackground() {
        ((android.app.ActivityThread) org.robolectric.RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnPause(device.top());
        // Gives the app 1.5 s to register the pause before a message is sent.
        device.settle(1500);
    }

    NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aPrivateMessageInTheForegroundShowsAPopupCard() {
        onTheMainScreen();
        StandInServer.User from = sender();
        ImRoutes.send(user.uid, from.uid, "", "{\"type\":\"text\",\"content\":\"在吗\"}");
        assertTrue(until(() -> popup("在吗") != null));
        assertNotNull(popup("小红"));
        // In the foreground the card is shown instead of a notification, so none may be posted.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void aPrivateMessageInTheBackgroundShowsANotificationThatOpensTheApp() throws Exception {
        onTheMainScreen();
        toTheBackground();
        StandInServer.User from = sender();
        ImRoutes.send(user.uid, from.uid, "", "{\"type\":\"text\",\"content\":\"在吗\"}");
        assertTrue(until(() -> shadowOf(notifications()).getNotification(1) != null));
        Notification n = shadowOf(notifications()).getNotification(1);
        assertEquals("在吗", shadowOf(n).getContentText().toString());
        assertTrue(shadowOf(n).getContentTitle().toString().startsWith("小红"));
        // Checks the saved intent of the PendingIntent: it opens LaunchActivity with a CmdData
        // extra that names the chat with the sender.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), open.getComponent().getClassName());
        CmdData cmd = (CmdData) open.getSerializableExtra("cmdData");
        assertEquals("cmd_open_chat", cmd.cmd);
        assertEquals(from.uid, new org.json.JSONObject(cmd.data).optLong("uid"));
        // the lock-screen item of the private messages
        assertEquals("cmd_open_chatlist", ModuleRegistry.getMediaModule().getItem(99).cmd);
    }

    @Test
    public void withMessagesSwitchedOffNothingIsShown() {
        onTheMainScreen();
        // Switched off after login but before going to the background, so the message arrives with
        // the setting already off.
        ModuleRegistry.getDataModule().putBoolean2("setting_message", false);
        toTheBackground();
        ImRoutes.send(user.uid, sender().uid, "", "{\"type\":\"text\",\"content\":\"在吗\"}");
        // A fixed wait is used, since there is no event to wait for when nothing is shown.
        device.settle(2000);
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void eachMessageTypeHasItsHandler() {
        assertEquals(PrivateMessage.class, MessageType.findHandlerClass("text"));
        assertEquals(FileMessage.class, MessageType.findHandlerClass("voice"));
        assertEquals(FriendNotifyHandler.class, MessageType.findHandlerClass("pic"));
        assertEquals(GroupMessage.class, MessageType.findHandlerClass("bigface"));
        assertEquals(ChatNotifyHandler.class, MessageType.findHandlerClass("mini_game"));
        assertEquals(UpdateCheck.class, MessageType.findHandlerClass("update_version"));
        // A type with no entry gives null.
        assertNull(MessageType.findHandlerClass("sys_notice"));
    }

    /** Sets the local clock's zone so that now is the given hour of the day. */
    static void localHour(int hour) {
        int utc = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        // Keeps the offset between -12 and +11. Example: at 15:00 UTC, hour 23 gives floorMod(20,
        // 24) - 12 = 8, so UTC+8. At 20:00 UTC, hour 7 gives floorMod(-1, 24) - 12 = 11, so
        // UTC+11, and 31 mod 24 = 7.
        int offset = Math.floorMod(hour - utc + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset)));
    }

    @Test
    public void sleepHoursRunFrom22To8WhenTheSettingIsOn() {
        // With the setting on, 23 and 7 fall in the sleep hours and 12 does not; with it off, 23
        // is outside them too.
        ModuleRegistry.getDataModule().putBoolean2("setting_sleep_message", true);
        localHour(23);
        assertTrue(NotifyManager.isSleepHours());
        localHour(7);
        assertTrue(NotifyManager.isSleepHours());
        localHour(12);
        assertFalse(NotifyManager.isSleepHours());
        ModuleRegistry.getDataModule().putBoolean2("setting_sleep_message", false);
        localHour(23);
        assertFalse(NotifyManager.isSleepHours());
    }
}
