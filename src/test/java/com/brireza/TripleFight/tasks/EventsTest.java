/*
 * Checks the event center from events seeded in TaskRoutes. The first test seeds one help event
 * whose command opens a web page and ten events whose command opens that help event. It opens the
 * list through the media module's command, checks paging, one row, the help event's detail and the
 * web page its join button opens, down to the page's title. The second test pushes an IM system
 * notice whose button names an event id the server does not know, and expects the detail screen's
 * error view.
 */
package com.brireza.TripleFight.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.CommonWebActivity;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.module.bean.EventInfo;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.chat.activity.ActCenterDetailsAct;
import com.brireza.TripleFight.ui.chat.activity.ActivityCenterAct;
import com.brireza.TripleFight.ui.utils.TimeUtils;

import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ImRoutes;
import stub.server.TaskRoutes;

/** The event center page by page, an event's detail, and its join command opening a web page. */
public class EventsTest extends TasksTestBase {

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void eventsListPageByPageAndTheJoinButtonRunsTheEventsCommand() throws Exception {
        // Cleared so that the counts of 10 and 11 below hold exactly.
        TaskRoutes.events.clear();
        TaskRoutes.Event help = TaskRoutes.event("常见问题活动", "<b>看看常见问题</b>", "cmd_open_web",
                new JSONObject().put("url", server.baseUrl() + "h5/wenti.html").toString());
        TaskRoutes.Event[] acts = new TaskRoutes.Event[11];
        // Sized 11 so that acts[i] matches the number in its title, for i from 1 to 10. Every
        // event's data carries help.id, so joining any of them opens the help event.
        for (int i = 1; i <= 10; i++) acts[i] = TaskRoutes.event("活动" + i, "内容" + i, "cmd_open_act", "{\"id\":" + help.id + "}");
        startInRoom(false);

        ModuleRegistry.getMediaModule().handleCommand("cmd_open_actlist", "", 0L, false);
        assertTrue(until(() -> device.top() instanceof ActivityCenterAct));
        ListView list = ((CustomStatusListView) device.top().findViewById(R.id.status_list)).getExListView();
        // The list first shows 10 of the 11 events; all 11 appear only after the pull-down.
        assertTrue(until(() -> items(list).getCount() == 10));
        pullDown(list);
        assertTrue(until(() -> items(list).getCount() == 11));

        int three = -1;
        // The row is found by title, since the test does not fix the order; three stays -1 when no
        // row matches, and row then fails.
        for (int i = 0; i < 11; i++) if ("活动3".equals(((EventInfo) items(list).getItem(i)).getTitle())) three = i;
        View row = row(list, three);
        assertEquals("活动3", text(row, R.id.content_text));
        assertEquals("内容3", text(row, R.id.text_content));
        assertEquals("立即参加", text(row, R.id.name_text));
        // The time is cut to whole seconds before formatting, e.g. 1234567 ms becomes 1234000.
        assertEquals(TimeUtils.formatTime(acts[3].time / 1000 * 1000), text(row, R.id.time_text));
        assertEquals("进行中", text(row, R.id.status_text));

        // Event 3's command opens the help event, so the detail screen is awaited by its title.
        row.findViewById(R.id.jion_layout).performClick();
        assertTrue(until(() -> device.top() instanceof ActCenterDetailsAct
                && text(device.top().getWindow().getDecorView(), R.id.content_title).equals("常见问题活动")));
        View detail = device.top().getWindow().getDecorView();
        // The description shows the help event's text without its <b> tags.
        assertEquals("看看常见问题", text(detail, R.id.content_desc));
        assertEquals(TimeUtils.formatTime(help.time / 1000 * 1000), text(detail, R.id.time_desc));
        assertEquals("进行中", text(detail, R.id.status_desc));

        // The join image runs the help event's cmd_open_web with the page URL.
        device.step("tap jion_img");
        assertTrue(until(() -> device.top() instanceof CommonWebActivity));
        WebView web = (WebView) device.top().findViewById(R.id.common_web_page);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "h5/wenti.html", url);
        // the browser's part: the page comes from the server and reports its title
        String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        // 7 is the length of "<title>", so the substring is the text between the tags.
        String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        // The title goes to the WebChromeClient, which puts it in song_title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        assertEquals("常见问题", ((TextView) device.top().findViewById(R.id.song_title)).getText().toString());
        device.step("tap title_back_view");
        assertTrue(until(() -> device.top() instanceof ActCenterDetailsAct));
    }

    @Test
    public void aNoticeForAnEventTheServerDoesNotKnowShowsTheDetailsErrorView() throws Exception {
        startInRoom(false);
        // Waits until the user's IM connection is online, so the sent notice is delivered.
        assertTrue(until(() -> ImRoutes.online(user.uid)));
        // One button whose command opens event 999999, an id no seeded event has.
        JSONObject notice = new JSONObject().put("id", 501).put("title", "活动通知").put("content", "看看活动").put("showType", 8).put("saveFlag", 1)
                .put("buts", new JSONArray().put(new JSONObject().put("key", "去看看").put("cmd", "cmd_open_act").put("data", "{\"id\":999999}")));
        ImRoutes.send(user.uid, 1, "", new JSONObject().put("type", "sys_notice").put("sys_notify", notice.toString()).toString());
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        device.step("tap 去看看");
        // the server answers {"status":"fail","msg":"活动不存在"}: the screen's own failure branch, not a crash
        assertTrue(until(() -> device.top() instanceof ActCenterDetailsAct
                && device.top().findViewById(R.id.error_layout).getVisibility() == View.VISIBLE));
        // The error view carries the text checked here.
        assertEquals("请求出错", text(device.top().getWindow().getDecorView(), R.id.error_desc));
    }
}
