/*
 * Checks that room messages of five content types, posted by a second user through the server's
 * HTTP routes before the app starts, come back in the room list as their own message classes, in
 * send order. The first test waits for the list after `startLoggedIn` and checks only its last
 * five items, since earlier history can sit before them. The second test round-trips a
 * `PlaceMessage` through `fromJson` and `toJson` and checks that its sender survives.
 */
package com.brireza.TripleFight.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.module.chat.message.BigFaceMessage;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.PicMessage;
import com.brireza.TripleFight.module.chat.message.PlaceMessage;
import com.brireza.TripleFight.module.chat.message.TextAtMessage;
import com.brireza.TripleFight.module.chat.message.TextMessage;
import com.brireza.TripleFight.module.chat.message.VoiceMessage;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import stub.server.StandInServer;

/** The rule the room's history rests on: each message type of the history parses into its own class, oldest first. */
public class MessageTypesTest extends RoomTestBase {

    /**
     * Posts a room message as the given user. Tag "1" with to 0 addresses the room, the same
     * values the base class's `say` uses; content carries the message's type field and body.
     */
    void send(StandInServer.User as, JSONObject content) throws Exception {
        post(as, "s/message/Send", new JSONObject().put("tag", "1").put("to", 0).put("content", content));
    }

    @Test
    public void eachTypeOfTheHistoryParsesIntoItsClass() throws Exception {
        StandInServer.User other = server.newUser();
        other.nickname = "小红";
        // The other user joins the room before sending; `ResendTest` shows the hall refusing
        // messages from a session that is not in it.
        post(other, "s/room/JoinRoom", new JSONObject().put("tag", "1"));
        send(other, new JSONObject().put("type", "text").put("content", "文字"));
        send(other, new JSONObject().put("type", "text_at").put("tag", "1").put("t_uid", user.uid).put("t_nick", "小明").put("content", "艾特"));
        send(other, new JSONObject().put("type", "pic").put("img", server.baseUrl() + "img/1.png"));
        send(other, new JSONObject().put("type", "voice").put("url", server.baseUrl() + "voice/1.amr").put("length", 3));
        // The big face goes through its own route rather than `send`, with only an id in its
        // content.
        post(other, "s/face/SendBigface", new JSONObject().put("tag", "1").put("to", 0).put("content", new JSONObject().put("id", 102)));
        startLoggedIn();
        // The list may already hold earlier history, so the wait needs at least five items and the
        // checks take the tail.
        assertTrue(until(() -> messages().size() >= 5));

        List<Object> shown = messages();
        // The last five items line up with the send order. For example, with 8 items shown, items
        // 3 to 7 are text, text_at, pic, voice and big face.
        List<Object> last = shown.subList(shown.size() - 5, shown.size());
        assertEquals("文字", ((TextMessage) last.get(0)).getContent());
        assertEquals(user.uid, ((TextAtMessage) last.get(1)).getTUid());
        assertEquals("艾特", ((TextAtMessage) last.get(1)).getContent());
        assertEquals(server.baseUrl() + "img/1.png", ((PicMessage) last.get(2)).getImg());
        assertEquals(3, ((VoiceMessage) last.get(3)).getLength());
        assertEquals(102, ((BigFaceMessage) last.get(4)).getBigFaceId());
        for (Object m : last) assertEquals(other.uid, ((ChatMessage) m).getFromUid());
    }

    /**
     * The sender and the place are given as JSON strings nested as string values, not as objects.
     */
    @Test
    public void aPlaceMessageKeepsItsSenderWhenWrittenOut() throws Exception {
        String sender = new JSONObject().put("uid", 7).put("nickname", "小红").put("gender", 2).toString();
        PlaceMessage m = (PlaceMessage) new PlaceMessage().fromJson(new JSONObject().put("type", "date_request")
                .put("sender", sender).put("place", "{\"name\":\"咖啡馆\",\"lat\":23.1,\"lng\":113.3}").put("tm", "2026-12-17 10:00:00").toString());
        // `toJson` takes the message itself; parsing its output again must give the same sender
        // uid, nickname and gender.
        PlaceMessage again = (PlaceMessage) new PlaceMessage().fromJson(m.toJson(m));
        assertEquals("小红", again.getSender().getNickname());
        assertEquals(7, again.getSender().getUid());
        assertEquals(2, again.getSender().getGender());
    }
}
