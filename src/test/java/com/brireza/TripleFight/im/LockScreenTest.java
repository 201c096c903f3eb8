package com.brireza.TripleFight.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.utils.lockscreen.LockScreenActivity;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;

import org.junit.Test;

import stub.server.ImRoutes;
import stub.server.StandInServer;

/** Messages that come while the app is in the background are listed on the lock screen until it comes back. */
public class LockScreenTest extends ImTestBase {

    @Test
    public void backgroundMessagesShowOnTheLockScreenUntilTheAppComesToTheFront() throws Exception {
        ModuleRegistry.getDataModule().putBoolean2("setting_sleep_message", false);
        startLoggedIn();
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity && ImRoutes.online(user.uid)));
        device.settle(1500);
        ((android.app.ActivityThread) org.robolectric.RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnPause(device.top());
        device.settle(1500);
        StandInServer.User from = server.newUser();
        from.nickname = "小红";
        from.avatar = server.baseUrl() + "img/avatar.png";
        ImRoutes.send(user.uid, from.uid, "", "{\"type\":\"text\",\"content\":\"在吗\"}");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(until(() -> shadowOf(nm).getNotification(1) != null));

        // the OS's part: the screen goes off
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(until(() -> device.top() instanceof LockScreenActivity));
        device.find("小红");
        device.find("发来1条私信消息");
        assertEquals(1, ModuleRegistry.getMediaModule().getItems().size());

        // tapping it opens the chat list: the app is in front, the items and the notification are cleared
        ((android.view.View) device.find("小红").getParent()).performClick();
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity));
        assertTrue(until(() -> ModuleRegistry.getMediaModule().getItems().isEmpty()));
        assertNull(shadowOf(nm).getNotification(1));
    }
}
