/*
 * Drives a room message the server refuses and then resends it. The user's session leaves the room
 * through the HTTP route, so the typed message ends with status 2 and its row shows 失败. After
 * rejoining, a tap on the failed bubble adds a copy with status 1 right after it. The server's
 * latest room message is then that text from the user. `row` returns whichever part of the row is
 * visible, so the test can reach its status and bubble views.
 */
package com.brireza.TripleFight.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.TextMessage;

import org.json.JSONObject;
import org.junit.Test;

/** A message the server refuses shows failed; a tap on it sends it again. */
public class ResendTest extends RoomTestBase {

    @Test
    public void aFailedMessageShowsFailedAndIsResent() throws Exception {
        enterRoom();
        // the session left the hall elsewhere: the hall refuses the message
        post(user, "s/room/LeaveRoom", new JSONObject().put("tag", "1"));
        device.step("type chat_input_text_input 第一遍");
        device.step("tap chat_input_send_button");
        assertTrue(until(() -> !messages().isEmpty() && ((ChatMessage) messages().get(messages().size() - 1)).getStatus() == 2));
        int failed = messages().size() - 1;
        View row = row(failed);
        assertEquals("失败", ((TextView) row.findViewById(R.id.chat_item_status)).getText().toString());

        // The rejoin must come before the tap, or the copy would be refused too.
        post(user, "s/room/JoinRoom", new JSONObject().put("tag", "1"));
        row.findViewById(R.id.chat_item_bubble).performClick();
        // The failed message stays in place and the copy is added as a new item. For example, a
        // failed message at 4 means the copy is at 5 and the size is 6.
        assertTrue(until(() -> messages().size() == failed + 2 && ((ChatMessage) messages().get(failed + 1)).getStatus() == 1));
        assertEquals("第一遍", ((TextMessage) messages().get(failed + 1)).getContent());
        // maxlen 1 asks for only the most recent room message.
        JSONObject last = post(user, "s/message/RecentRoomMessages", new JSONObject().put("tag", "1").put("maxlen", 1))
                .getJSONArray("msgs").getJSONObject(0);
        assertEquals("第一遍", last.getJSONObject("content").getString("content"));
        assertEquals(user.uid, last.getLong("from"));
    }

    /** The row's shown part (text or media) for the message at position i of messages(). */
    View row(int i) {
        ListView list = device.top().findViewById(R.id.chat_room_list);
        // The header count maps the message position to the adapter's position; a null convert
        // view builds a new row.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
        View text = row.findViewById(R.id.chat_sess_text);
        return text.getVisibility() == View.VISIBLE ? text : row.findViewById(R.id.chat_sess_media);
    }
}
