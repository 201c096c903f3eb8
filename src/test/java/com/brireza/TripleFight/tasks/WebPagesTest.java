/*
 * Checks the pages shown in the common_web_page WebView and the bridge object the screen registers
 * under "mumu". page() does the browser's part for the last loaded URL: it tells the WebViewClient
 * the page started and fetches the HTML from the server. bridge() takes the registered object, and
 * its command(json) returns "ok" or "error". The events page's command opens an event detail, and
 * after a page of another host starts the same command is refused. The guide shows on a first
 * start and not after a new process, until the room's guide button is tapped.
 */
package com.brireza.TripleFight.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.JsBridge;
import com.brireza.TripleFight.ui.chat.activity.ActCenterDetailsAct;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.chatroom.ChatRoomMessageAct;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.AtkRecordAct;
import com.brireza.TripleFight.ui.personalcenter.myEvent.MyEventActivity;
import com.brireza.TripleFight.ui.personalcenter.myEvent.NewHandGuideAct;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

import stub.device.Device;
import stub.server.TaskRoutes;

/** The events page and the guide page in their web view with the page's JS bridge; the guide shows by itself on the first start only. */
public class WebPagesTest extends TasksTestBase {

    /** The browser's part: the page at the web view's URL is fetched and starts; its script then calls the bridge. */
    static String page(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        // The page start comes before the fetch, as in a browser; the refusal test below makes the
        // same call with another host's URL.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        return new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    static JsBridge bridge(Activity a) {
        // The cast fails if the object registered under "mumu" is not a JsBridge.
        return (JsBridge) shadowOf((WebView) a.findViewById(R.id.common_web_page)).getJavascriptInterface("mumu");
    }

    @Test
    public void theEventsPageListsTheEventsAndItsBridgeOpensOne() throws Exception {
        // Cleared so the events page lists only the event seeded next.
        TaskRoutes.events.clear();
        // An event with no command and no data, only a title and text.
        TaskRoutes.Event e = TaskRoutes.event("周末双倍星星", "周末对战星星翻倍", "", "");
        startInRoom(false);
        device.step("tap activity_message_ll");
        assertTrue(until(() -> device.top() instanceof ChatRoomMessageAct));
        // Item 1 of the message list opens the events page.
        device.step("item message_list 1");
        assertTrue(until(() -> device.top() instanceof MyEventActivity));

        WebView web = (WebView) device.top().findViewById(R.id.common_web_page);
        assertEquals(server.baseUrl() + "activity/list", shadowOf(web).getLastLoadedUrl());
        assertTrue(page(web).contains("周末双倍星星"));
        // The command's data is itself a JSON string, so its quotes are escaped inside the outer
        // JSON.
        assertEquals("ok", bridge(device.top()).command("{\"cmd\":\"cmd_open_act\",\"data\":\"{\\\"id\\\":" + e.id + "}\"}"));
        assertTrue(until(() -> device.top() instanceof ActCenterDetailsAct));
        assertEquals(e.id, device.top().getIntent().getLongExtra("act_id", -1));

        // a page of another host gets no commands
        device.step("back");
        assertTrue(until(() -> device.top() instanceof MyEventActivity));
        // A page start on another host changes what the bridge accepts, without any reload.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://example.com/", null);
        assertEquals("error", bridge(device.top()).command("{\"cmd\":\"cmd_open_act\",\"data\":\"{}\"}"));
    }

    @Test
    public void theGuidePageShowsOnTheFirstStartOnly() throws Exception {
        // true leaves the guide flag unset, so the guide opens by itself.
        startInRoom(true);
        assertTrue(until(() -> device.top() instanceof NewHandGuideAct));
        WebView web = (WebView) device.top().findViewById(R.id.common_web_page);
        assertEquals(server.baseUrl() + "admin/Help/text", shadowOf(web).getLastLoadedUrl());
        assertTrue(page(web).contains("新手指引"));
        // open_challenge_record takes empty data and opens the record screen over the guide.
        assertEquals("ok", bridge(device.top()).command("{\"cmd\":\"open_challenge_record\",\"data\":\"\"}"));
        assertTrue(until(() -> device.top() instanceof AtkRecordAct));
        device.step("back");
        assertTrue(until(() -> device.top() instanceof NewHandGuideAct));
        // Back from the guide leads to the room.
        device.step("back");
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity));

        // the next start of the app goes to the room without the guide
        Device.freshProcess();
        device = new Device();
        // The new device's screen output is dropped.
        device.out = new PrintStream(OutputStream.nullOutputStream());
        // true again writes no guide flag here, so only what the first run stored can keep the
        // guide from showing.
        startInRoom(true);
        // A fixed second gives the guide time to appear, so the direct check cannot pass merely
        // because the guide has not opened yet.
        device.settle(1000);
        assertTrue(device.top() instanceof ChatRoomActivity);
        // where the user asks for it again: the room's guide button
        device.step("tap is_zero_clear");
        assertTrue(until(() -> device.top() instanceof NewHandGuideAct));
    }
}
