/*
 * Tests for the room's notice ticker and the full notice list. Notices are posted for room "1"
 * through RoomRoutes before or after entering. The ticker shows the latest one, and a tap opens
 * AllBroadcastActivity, which pages through every notice. A mention's hint makes the ticker
 * restart from the first page.
 */
package com.brireza.TripleFight.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.activity.RoomInfo;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.module.baseui.ExListView;
import com.brireza.TripleFight.ui.chatroom.item.AllBroadcastActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import stub.server.RoomRoutes;
import stub.server.StandInServer;

/** The ticker shows the room's notices and pushed ones; a tap runs its command; all notices page by page. */
public class BroadcastTest extends RoomTestBase {

    /**
     * The id is the content's hash, so equal texts share an id; the single button carries the key
     * text shown as the title and the command that opens all notices.
     */
    static JSONObject notice(String content) throws Exception {
        return new JSONObject().put("id", content.hashCode()).put("title", "公告").put("content", content)
                .put("buts", new JSONArray().put(new JSONObject().put("key", "全部").put("cmd", "open_all_broadcast").put("data", "")));
    }

    @Test
    public void theTickerShowsNoticesAndOpensThemAll() throws Exception {
        // Twenty old notices and then the welcome make 21 before entering; the one posted later
        // brings the total to 22.
        for (int i = 1; i <= 20; i++) RoomRoutes.notice("1", notice("旧公告" + i));
        RoomRoutes.notice("1", notice("欢迎来到大厅"));
        enterRoom();
        TextView ticker = device.top().findViewById(R.id.scroll_text);
        // The ticker starts on the notice posted last.
        assertTrue(until(() -> ticker.isShown() && "欢迎来到大厅".equals(ticker.getText().toString())));
        // The title shows the key of the notice's button.
        assertEquals("全部", ((TextView) device.top().findViewById(R.id.title)).getText().toString());

        RoomRoutes.notice("1", notice("新的公告"));
        assertTrue(until(() -> "新的公告".equals(ticker.getText().toString())));

        // A click on the broadcast view runs the button's command, which opens the full list.
        device.top().findViewById(R.id.broadcast).performClick();
        assertTrue(until(() -> device.top() instanceof AllBroadcastActivity));
        ExListView list = ((CustomStatusListView) device.find("broadcast_frame")).getExListView();
        // The first page holds 20 of the notices, newest first.
        assertTrue(until(() -> notices(list).size() == 20));
        assertEquals("新的公告", notices(list).get(0));
        // The expected total comes from the server's pages object, using the same page size of 20.
        int total = post(user, "s/room/AllNotices", new JSONObject().put("tag", "1").put("cur", 1).put("ps", 20))
                .getJSONObject("pages").getInt("total");
        // Each round loads more and waits until the list grows, so a page that adds nothing fails
        // inside until after 15 s.
        while (notices(list).size() < total) {
            int shown = notices(list).size();
            list.startLoadMore();
            assertTrue(until(() -> notices(list).size() > shown));
        }
        // The oldest notice is last: with 22 in total, index 21 holds the first old notice.
        assertEquals("旧公告1", notices(list).get(total - 1));
    }

    /** A mention's hint hides the ticker; after it the first page comes again, shorter than the ticker's list had grown. */
    @Test
    public void theTickerStartsOverWhenTheHintOfAMentionReloadsIt() throws Exception {
        for (int i = 1; i <= 5; i++) RoomRoutes.notice("1", notice("旧" + i));
        StandInServer.User other = server.newUser();
        other.nickname = "小红";
        post(other, "s/room/JoinRoom", new JSONObject().put("tag", "1"));
        enterRoom();
        TextView ticker = device.top().findViewById(R.id.scroll_text);
        assertTrue(until(() -> "旧5".equals(ticker.getText().toString())));
        for (int i = 1; i <= 5; i++) RoomRoutes.notice("1", notice("新" + i));
        // ten notices: 新5 .. 新1, 旧5 .. 旧1, one every five seconds
        assertTrue(until(() -> "新2".equals(ticker.getText().toString())));
        assertTrue(until(() -> "旧5".equals(ticker.getText().toString())));

        // The other user sends a text_at aimed at this user, which brings up the hint.
        post(other, "s/message/Send", new JSONObject().put("tag", "1").put("to", 0).put("content", new JSONObject()
                .put("type", "text_at").put("tag", "1").put("t_uid", user.uid).put("t_nick", "小明").put("content", "看公告")));
        assertTrue(until(() -> device.top().findViewById(R.id.broadcast_hint).isShown()));
        // Once the hint has shown, the ticker must be back on the newest notice.
        assertTrue(until(() -> ticker.isShown() && "新5".equals(ticker.getText().toString())));
    }

    /**
     * Only RoomInfo items are kept, so header and footer entries are skipped; a list with no
     * adapter yields an empty list.
     */
    static List<String> notices(ExListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof RoomInfo) texts.add(((RoomInfo) item).getRoomNotify().getContent());
        }
        return texts;
    }
}
