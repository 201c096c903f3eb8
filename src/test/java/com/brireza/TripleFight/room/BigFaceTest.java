/*
 * Tests for the input bar's panel in the room. Smiley codes are inserted as image spans, deleted
 * whole, and sent as text. A big face is sent and read back from the server's room history. Both
 * tests enter the room, toggle the panel, then poll messages() until the last message has the
 * expected type.
 */
package com.brireza.TripleFight.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.module.chat.message.BigFaceMessage;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.TextMessage;

import org.json.JSONObject;
import org.junit.Test;

/** The big face: the panel lists face/FaceInfo's big faces; a tap sends one with s/face/SendBigface, shown sent. */
public class BigFaceTest extends RoomTestBase {

    /** Smileys: the input bar's panel button opens them; a tap inserts a smiley as an image, the delete key takes it whole. */
    @Test
    public void smileysGoIntoTheInputAndAreSent() throws Exception {
        enterRoom();
        // The panel only opens after the toggle, and the pause lets its grids lay out before their
        // items are tapped.
        device.step("tap chat_input_panel_toggle_button");
        device.settle(100);
        // Items 0 and 1 each append a bracketed code, and each code is drawn as one ImageSpan.
        device.step("item gvEmoji 0");
        device.step("item gvEmoji 1");
        android.widget.EditText input = (android.widget.EditText) device.find("chat_input_text_input");
        assertEquals("[1f525][1f601]", input.getText().toString());
        assertEquals(2, input.getText().getSpans(0, input.length(), android.text.style.ImageSpan.class).length);
        // Item 20 acts as the delete key: it removes the last code as a whole, leaving only the
        // first.
        device.step("item gvEmoji 20");
        assertEquals("[1f525]", input.getText().toString());
        device.step("tap chat_input_send_button");
        // The sent smiley comes back as a plain TextMessage whose content is still the bracketed
        // code.
        assertTrue(until(() -> !messages().isEmpty() && messages().get(messages().size() - 1) instanceof TextMessage
                && "[1f525]".equals(((TextMessage) messages().get(messages().size() - 1)).getContent())));
    }

    @Test
    public void aBigFaceIsSentToTheRoom() throws Exception {
        enterRoom();
        device.step("tap chat_input_panel_toggle_button");
        device.settle(100);
        // The first big face in the shortcut strip has its name shown under it.
        assertEquals("大笑", ((android.widget.TextView) device.find("bigface_item_name")).getText().toString());
        device.step("item chat_shortcut_bigfaces 0");
        // Status 1 on the last BigFaceMessage is the test's mark that the server accepted it.
        assertTrue(until(() -> !messages().isEmpty() && messages().get(messages().size() - 1) instanceof BigFaceMessage
                && ((ChatMessage) messages().get(messages().size() - 1)).getStatus() == 1));
        // maxlen 1 asks the server for only the room's latest message, which must be the big face
        // just sent.
        JSONObject last = post(user, "s/message/RecentRoomMessages", new JSONObject().put("tag", "1").put("maxlen", 1))
                .getJSONArray("msgs").getJSONObject(0);
        assertEquals("bigface", last.getJSONObject("content").getString("type"));
        assertEquals(101, last.getJSONObject("content").getLong("id"));
        assertEquals(user.uid, last.getLong("from"));
        // The picture URL is built from the server base URL, then face/, the id and .gif; id 101
        // gives face/101.gif.
        assertEquals(server.baseUrl() + "face/101.gif", ((BigFaceMessage) messages().get(messages().size() - 1)).getPicUrl());
    }
}
