/*
 * Checks the push side. After login, b(app) must list the user's uid and c(app) must hold
 * PushManager.allUsersTag. A push posted by the server must reach the chat module's listener. The
 * tests also check how a clicked system-notice push is handled. While the app runs, the notice is
 * taken at once and, with saveFlag 1, stored in NotifyDb. When only the process runs, the notice
 * waits in PushManager.pendingNotify until the app starts.
 */
package com.brireza.TripleFight.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.brireza.TripleFight.db.notify.NotifyBean;
import com.brireza.TripleFight.db.notify.NotifyDb;
import com.brireza.TripleFight.module.chat.MessageListener;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.push.PushManager;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.chat.sysnotify.SystemNotifyAct;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;

import stub.server.ImRoutes;

/** Push registration, a pass-through push reaching the chat module, a clicked push notification. */
public class PushTest extends ImTestBase {

    /**
     * Builds a system notice with id 7, a picture on the server and one button whose cmd runs on
     * the click; the button's data is empty.
     */
    String sysNotify(String title, int showType, String cmd) throws Exception {
        return new JSONObject().put("id", 7).put("title", title).put("content", "点击查看").put("showType", showType)
                .put("img", server.baseUrl() + "img/avatar.png")
                .put("buts", new org.json.JSONArray().put(new JSONObject().put("key", "去看看").put("cmd", cmd).put("data", "")))
                .toString();
    }

    @Test
    public void theServersPushReachesTheChatModule() throws Exception {
        List<ChatMessage> received = new CopyOnWriteArrayList<>();
        // The listener is added before launch so a push delivered right after login is not missed.
        startLoggedIn(() -> ModuleRegistry.getBindingService().addListener(new MessageListener() {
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
        }));
        // Waits until b(app) lists the uid as a string. The next asserts require it to be the only
        // entry there, and require c(app) to hold the all-users tag.
        assertTrue(until(() -> MiPushClient.b(app).contains(String.valueOf(user.uid))));
        assertNotNull(MiPushClient.registeredAppIdForTest());
        assertEquals(List.of(String.valueOf(user.uid)), MiPushClient.b(app));
        assertTrue(MiPushClient.c(app).contains(PushManager.allUsersTag));

        String content = new JSONObject().put("type", "text").put("content", "推送来的").toString();
        // The content is a JSON string nested inside the push's JSON, not an object. Sender 20002
        // is what the listener must report.
        assertTrue(ImRoutes.push(user.uid, new JSONObject().put("msgid", 9).put("group", 0).put("tagid", "")
                .put("sender", 20002).put("content", content).toString()));
        assertTrue(until(() -> !received.isEmpty()));
        assertEquals(20002, received.get(0).getSenderUid());
        assertEquals("推送来的", received.get(0).getContentJson().optString("content"));
    }

    @Test
    public void aClickedPushNoticeIsTakenAtOnceWhileTheAppRuns() throws Exception {
        startLoggedIn();
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity));
        device.settle(1500);
        // saveFlag 1 is added so the notice is stored in NotifyDb; the stored text must equal this
        // string exactly.
        String notice = new JSONObject(sysNotify("新活动", 8, "cmd_open_sysnotifylist")).put("saveFlag", 1).toString();
        // The click payload wraps the notice string under sys_notify inside a content object.
        MiPushClient.deliverForTest(app, MiPushClient.CLICKED, new JSONObject().put("content", new JSONObject().put("sys_notify", notice)).toString());
        // shown (kept in the system notice list), nothing left pending
        assertTrue(until(() -> NotifyDb.getInstance().getCount() == 1));
        assertEquals(notice, ((NotifyBean) NotifyDb.getInstance().queryPage(0).get(0)).getSysNotify());
        assertNull(PushManager.pendingNotify);
    }

    @Test
    public void aClickedPushNoticeWaitsForTheStartWhenTheAppIsNotRunning() throws Exception {
        // Only the process starts, with no launch, so no activity is running when the click
        // arrives.
        startProcess();
        MiPushClient.deliverForTest(app, MiPushClient.CLICKED,
                new JSONObject().put("content", new JSONObject().put("sys_notify", sysNotify("新活动", 8, "cmd_open_sysnotifylist"))).toString());
        // After 100 ms the click has been handled, and the notice must then be pending rather than
        // taken.
        device.settle(100);
        assertNotNull(PushManager.pendingNotify);
        // after the start the notice's command runs
        assertTrue(until(() -> device.top() instanceof SystemNotifyAct));
    }

    @Test
    public void aClickedPushNoticeWithoutButtonsStartsTheAppIntoTheRoom() throws Exception {
        startProcess();
        // This notice has no buts, so it carries no command to run.
        String notice = new JSONObject().put("id", 8).put("title", "通知").put("content", "今晚维护").put("showType", 8).toString();
        MiPushClient.deliverForTest(app, MiPushClient.CLICKED, new JSONObject().put("content", new JSONObject().put("sys_notify", notice)).toString());
        device.settle(100);
        assertNotNull(PushManager.pendingNotify);
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity && PushManager.pendingNotify == null));
        // After the pending notice is cleared, 500 ms more confirm that nothing replaces the chat
        // room.
        device.settle(500);
        assertTrue(device.top() instanceof ChatRoomActivity);
    }
}
