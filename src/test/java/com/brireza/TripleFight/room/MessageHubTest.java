/*
 * Tests the message hub reached from the room. Unread counts are seeded per user in
 * RoomRoutes.unread, and the same map object is read and emptied as the server answers. Opening
 * the hub clears the counts and the badge. The test walks the hub's four entries in order, and
 * checks that a count added while the room is covered shows once the room is back.
 */
package com.brireza.TripleFight.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.chatroom.ChatRoomMessageAct;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

import stub.server.RoomRoutes;

/** The message hub's four entries open their screens; the unread badge clears once the hub is opened
 * and shows the server's count again when the room comes back. */
public class MessageHubTest extends RoomTestBase {

    @Test
    public void theHubOpensItsEntriesAndClearsTheBadge() throws Exception {
        // A concurrent map is used because the map is handed to RoomRoutes and read and cleared
        // outside the test's own calls.
        Map<String, Integer> counts = new ConcurrentHashMap<>();
        counts.put("my_message", 3);
        RoomRoutes.unread.put(user.uid, counts);
        enterRoom();
        TextView badge = device.top().findViewById(R.id.activity_message_unread);
        assertTrue(until(() -> badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString())));

        device.step("tap activity_message_ll");
        assertTrue(until(() -> device.top() instanceof ChatRoomMessageAct));
        // Opening the hub empties this same map.
        assertTrue(until(() -> counts.isEmpty()));
        // The entries' expected screens are matched by simple class name, in the list's order.
        String[] screens = {"DaysTaskAct", "MyEventActivity", "AtkRecordAct", "MyPrizeAct"};
        for (int i = 0; i < 4; i++) {
            device.step("item message_list " + i);
            // The loop index is copied into a final local so the lambda can use it.
            int at = i;
            assertTrue(screens[i], until(() -> device.top().getClass().getSimpleName().equals(screens[at])));
            device.step("back");
            assertTrue(until(() -> device.top() instanceof ChatRoomMessageAct));
        }
        device.step("back");
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity));
        // The badge stays hidden after returning, because the counts were cleared.
        assertEquals(View.GONE, badge.getVisibility());

        // counts that came while the room was covered show when it comes back
        counts.put("my_message", 2);
        // The combat screen covers the room, and going back makes the room ask for counts again.
        device.step("tap activity_combat_ll");
        assertTrue(until(() -> device.top() instanceof com.brireza.TripleFight.ui.atkrecord.ComBatAct));
        device.step("back");
        assertTrue(until(() -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString())));
    }
}
