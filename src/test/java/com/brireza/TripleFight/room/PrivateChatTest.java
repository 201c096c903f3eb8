package com.brireza.TripleFight.room;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

import com.brireza.TripleFight.module.chat.message.TextMessage;
import com.brireza.TripleFight.ui.utils.ChatDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import stub.server.StandInServer;

/** A private chat sends and receives over IM, keeps its history in the store and shows it again. */
public class PrivateChatTest extends RoomTestBase {

    ChatDialog dialog;

    List<String> texts() {
        List<String> texts = new ArrayList<>();
        ListAdapter a = dialog.chatLayout.getChatAdapter().getChatInstance().messageList.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) if (a.getItem(i) instanceof TextMessage) texts.add(((TextMessage) a.getItem(i)).getContent());
        return texts;
    }

    @Test
    public void privateMessagesGoBothWaysAndStay() throws Exception {
        StandInServer.User other = server.newUser();
        other.nickname = "小红";
        enterRoom();
        dialog = openChat(other.uid);

        dialog.chatLayout.getChatAdapter().getChatInstance().inputPanel.getInputEdit().setText("你好小红");
        dialog.chatLayout.findViewById(com.brireza.TripleFight.R.id.chat_input_send_button).performClick();
        assertTrue(until(() -> texts().contains("你好小红")));

        post(other, "s/message/Send", new JSONObject().put("tag", "").put("to", user.uid)
                .put("content", new JSONObject().put("type", "text").put("content", "你好小明")));
        assertTrue(until(() -> texts().contains("你好小明")));
        // a second received line is stored and shows too
        post(other, "s/message/Send", new JSONObject().put("tag", "").put("to", user.uid)
                .put("content", new JSONObject().put("type", "text").put("content", "还在吗")));
        assertTrue(until(() -> texts().contains("还在吗")));

        // reopened, the stored history (both sides) shows again
        dialog.dismiss();
        device.settle(300);
        dialog = openChat(other.uid);
        assertTrue(until(() -> texts().equals(java.util.Arrays.asList("你好小红", "你好小明", "还在吗"))));
    }

    /** The chat's lines as text:status (1 sent, 2 failed), in the order shown. */
    List<String> lines() {
        List<String> lines = new ArrayList<>();
        ListAdapter a = dialog.chatLayout.getChatAdapter().getChatInstance().messageList.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) if (a.getItem(i) instanceof TextMessage) lines.add(((TextMessage) a.getItem(i)).getContent() + ":" + ((ChatMessage) a.getItem(i)).getStatus());
        return lines;
    }

    @Test
    public void everyResentLineIsKeptInItsPlaceAfterARestart() throws Exception {
        StandInServer.User other = server.newUser();
        enterRoom();
        dialog = openChat(other.uid);
        for (String line : new String[]{"第一句", "第二句"}) {
            device.step("net off");
            dialog.chatLayout.getChatAdapter().getChatInstance().inputPanel.getInputEdit().setText(line);
            dialog.chatLayout.findViewById(R.id.chat_input_send_button).performClick();
            assertTrue(until(() -> lines().contains(line + ":2")));
            device.step("net on");
            // back online (the IM too) before the tap, as a user is; the input takes a line a second at most
            assertTrue(until(() -> stub.server.ImRoutes.online(user.uid)));
            // a tap on the failed line sends a copy (the store's code 7), which is delivered
            ListView list = dialog.chatLayout.getChatAdapter().getChatInstance().messageList;
            View row = list.getAdapter().getView(list.getHeaderViewsCount() + lines().indexOf(line + ":2"), null, list);
            row.findViewById(R.id.chat_sess_media).findViewById(R.id.chat_item_bubble).performClick();
            assertTrue(until(() -> lines().contains(line + ":1")));
        }

        device.step("restart");
        assertTrue(until(() -> device.top() instanceof com.brireza.TripleFight.ui.chatroom.ChatRoomActivity && stub.server.ImRoutes.online(user.uid)));
        device.settle(500);
        dialog = openChat(other.uid);
        // each failed line, then its copy
        assertTrue(until(() -> texts().equals(java.util.Arrays.asList("第一句", "第一句", "第二句", "第二句"))));
    }
}
