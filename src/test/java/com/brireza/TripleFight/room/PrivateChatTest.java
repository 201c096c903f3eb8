package com.brireza.TripleFight.room;

import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;

import com.brireza.TripleFight.module.chat.message.TextMessage;
import com.brireza.TripleFight.ui.utils.ChatDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import stub.server.StandInServer;

/** Job 9: a private chat sends and receives over IM, keeps its history in the store and shows it again. */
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
}
