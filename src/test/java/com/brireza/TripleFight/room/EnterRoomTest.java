/*
 * Checks that starting logged in lands in the chat room with the header filled from the user and
 * the room's earlier messages in order. The messages are said and the diamonds set before start,
 * so everything arrives as existing state.
 */
package com.brireza.TripleFight.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brireza.TripleFight.module.chat.message.TextMessage;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;

import org.junit.Test;

import stub.server.StandInServer;

/** The start leads into the room: header, online count, the room's recent messages oldest first. */
public class EnterRoomTest extends RoomTestBase {

    @Test
    public void theRoomShowsTheHeaderAndItsRecentMessages() {
        StandInServer.User other = server.newUser();
        other.nickname = "小红";
        say(other, "第一条");
        say(other, "第二条");
        // The balance is set before start, so the header has to show the server's value.
        user.diamond = 30;
        startLoggedIn();
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity && messages().size() >= 2));

        assertEquals("小明", ((TextView) device.find("nick_name")).getText().toString());
        assertEquals("30", ((TextView) device.find("count_diamonds")).getText().toString());
        // The online count may settle after the screen opens, so the test waits until it reads 2.
        assertTrue(until(() -> "2".equals(((TextView) device.find("room_number")).getText().toString())));
        // Messages are oldest first: the first one said is second to last.
        assertEquals("第一条", ((TextMessage) messages().get(messages().size() - 2)).getContent());
        assertEquals("第二条", ((TextMessage) messages().get(messages().size() - 1)).getContent());
    }
}
