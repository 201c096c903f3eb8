package com.brireza.TripleFight.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.chat.MessageListener;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.TextMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;

import stub.server.StandInServer;

/** Room text goes out through the input bar and comes in over IM from another user. */
public class RoomTextTest extends RoomTestBase {

    @Test
    public void sendsAndReceivesRoomText() throws Exception {
        StandInServer.User other = server.newUser();
        other.nickname = "小红";
        enterRoom();
        int before = messages().size();

        List<Integer> statuses = new CopyOnWriteArrayList<>();
        ModuleRegistry.getBindingService().addTagListener("1", new MessageListener() {
            public void onMessage(boolean isNew, ChatMessage m) {
                if (m.getFromUid() == user.uid || m.getSenderUid() == user.uid) statuses.add(m.getStatus());
            }
            public void onMessages(boolean isNew, List list) {
            }
            public void onMessagesRemoved(boolean isNew, List list) {
            }
        });
        device.step("type chat_input_text_input 大家好");
        device.step("tap chat_input_send_button");
        // shown at once (sending), then again when the server took it (sent)
        assertTrue(until(() -> statuses.size() == 2));
        assertEquals(1, (int) statuses.get(1));
        TextMessage mine = (TextMessage) messages().get(messages().size() - 1);
        assertEquals("大家好", mine.getContent());
        assertEquals("", ((TextView) device.find("chat_input_text_input")).getText().toString());
        JSONObject history = post(other, "s/message/RecentRoomMessages", new JSONObject().put("tag", "1").put("maxlen", 1));
        assertEquals("大家好", history.getJSONArray("msgs").getJSONObject(0).getJSONObject("content").getString("content"));

        // an empty input sends nothing; a second message within the limiter's second neither
        device.step("type chat_input_text_input    ");
        device.step("tap chat_input_send_button");
        device.step("type chat_input_text_input 又来了");
        device.step("tap chat_input_send_button");
        device.settle(300);
        assertEquals(before + 1, messages().size());

        say(other, "欢迎");
        assertTrue(until(() -> messages().size() == before + 2));
        TextMessage theirs = (TextMessage) messages().get(before + 1);
        assertEquals("欢迎", theirs.getContent());
        assertEquals(other.uid, theirs.getFromUid());
        assertTrue(until(() -> "小红".equals(nameShown(before + 1))));
    }

    /** A tap on send with an empty input sends nothing and leaves the limiter's second free: the text typed next goes out. */
    @Test
    public void anEmptySendDoesNotHoldBackTheNextText() throws Exception {
        enterRoom();
        device.step("type chat_input_text_input ");
        device.step("tap chat_input_send_button");
        device.step("type chat_input_text_input 你好");
        device.step("tap chat_input_send_button");
        assertTrue(until(() -> !messages().isEmpty() && messages().get(messages().size() - 1) instanceof TextMessage
                && "你好".equals(((TextMessage) messages().get(messages().size() - 1)).getContent())));
    }

    /** The name the list's row shows for the message at position i of messages(). */
    String nameShown(int i) {
        ListView list = (ListView) device.find("chat_room_list");
        int pos = list.getHeaderViewsCount() + i;
        View row = list.getAdapter().getView(pos, null, list);
        TextView name = row.findViewById(R.id.chat_item_name);
        return name == null ? null : name.getText().toString();
    }
}
