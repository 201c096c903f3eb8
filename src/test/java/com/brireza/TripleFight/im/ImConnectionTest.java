/*
 * Checks the IM connection of a logged-in app from end to end. It covers the status codes the app
 * posts, messages from the server's IM port reaching the chat module, the heartbeat alarm,
 * reconnecting after a drop and stopping on logout, and the reconnect delay sequence. The listen
 * callback runs before launch and records every status and chat message into two lists, which the
 * tests poll through until.
 */
package com.brireza.TripleFight.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Bundle;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.chat.MessageListener;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import stub.server.ImRoutes;

/** After login the app binds its services, logs in to the IM port and receives messages. */
public class ImConnectionTest extends ImTestBase {

    /**
     * CopyOnWriteArrayList lets until read these lists while the event and message callbacks
     * append to them.
     */
    final List<Integer> statuses = new CopyOnWriteArrayList<>();
    final List<ChatMessage> received = new CopyOnWriteArrayList<>();

    /**
     * Passed to startLoggedIn so it runs before the launch and the first statuses after login are
     * recorded; registered any later, the subList(0, 3) check could miss them. Only onMessage
     * records anything; the batch and removal callbacks are ignored.
     */
    void listen() {
        EventBus.getInstance().register(MessageType.MT_App_IMStatus, new EventListener() {
            @Override
            public void onEvent(MessageType type, EventData data) {
                statuses.add(((Bundle) data.getData()).getInt("type"));
            }
        });
        ModuleRegistry.getBindingService().addListener(new MessageListener() {
            @Override
            public void onMessage(boolean isNew, ChatMessage message) {
                received.add(message);
            }

            @Override
            public void onMessages(boolean isNew, List list) {
            }

            @Override
            public void onMessagesRemoved(boolean isNew, List list) {
            }
        });
    }

    @Test
    public void afterLoginMessagesFromTheImPortReachTheChatModule() {
        startLoggedIn(this::listen);
        assertTrue(until(() -> statuses.contains(0)));
        assertTrue(ImRoutes.online(user.uid));
        // key, tcp connected, logged in: the CoreServiceApi codes in that order
        assertEquals(List.of(4, 2, 0), statuses.subList(0, 3));

        // The send returns the message id. It must be non-zero, and the same id must come back on
        // the received ChatMessage.
        long msgId = ImRoutes.send(user.uid, 20001, "", "{\"type\":\"text\",\"content\":\"你好\"}");
        assertNotEquals(0, msgId);
        assertTrue(until(() -> !received.isEmpty()));
        ChatMessage m = received.get(0);
        assertEquals(20001, m.getSenderUid());
        assertEquals("text", m.getType());
        assertEquals("你好", m.getContentJson().optString("content"));
        assertEquals(msgId, m.getMsgId());
    }

    @Test
    public void theHeartbeatAlarmSendsTheLocation() throws Exception {
        startLoggedIn(this::listen);
        assertTrue(until(() -> statuses.contains(0)));
        // No location is stored before the heartbeat runs, so a non-null value below can only come
        // from the fired alarm.
        assertEquals(null, ImRoutes.location(user.uid));
        // the OS's part: the CoreService alarm (timer "60") goes off
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(60000, alarm.getIntervalMs());
        // Fires the alarm's PendingIntent by hand, as the OS would after the 60 s interval.
        alarm.operation.send();
        assertTrue(until(() -> ImRoutes.location(user.uid) != null));
        assertTrue(ImRoutes.location(user.uid).contains("\"lat\""));
    }

    @Test
    public void aDroppedConnectionReconnectsAndLogoutStopsIt() {
        startLoggedIn(this::listen);
        assertTrue(until(() -> statuses.contains(0)));
        // Cleared so that a 0 seen later comes from the reconnection, not from the first login.
        statuses.clear();
        ImRoutes.drop(user.uid);
        assertTrue(until(() -> statuses.contains(3)));
        assertTrue(until(() -> statuses.contains(0) && ImRoutes.online(user.uid)));

        App.logout();
        assertTrue(until(() -> !ImRoutes.online(user.uid)));
        // Cleared once the connection is down. The 3 s of settling must then bring neither a new
        // status 0 nor an online session.
        statuses.clear();
        device.settle(3000);
        assertFalse(ImRoutes.online(user.uid));
        assertFalse(statuses.contains(0));
    }

    @Test
    public void theReconnectDelayGrowsByTwoSecondsUpToAMinuteThenStartsAgain() throws Exception {
        // The manager is a singleton, so each call below advances the same delay state.
        Object im = com.brireza.TripleFight.module.service.ImConnectionManager.getInstance();
        Method next = im.getClass().getDeclaredMethod("nextReconnectDelay");
        next.setAccessible(true);
        // Thirty calls give 2000, 4000, ... up to 60000 ms; the thirty-first call wraps back to
        // 2000.
        for (int i = 1; i <= 30; i++) assertEquals(i * 2000, next.invoke(im));
        assertEquals(2000, next.invoke(im));
    }
}
