/*
 * Tests for mentions in the room. The chat button on an online-list row, or the @ on a speaker's
 * card, prefills the input with "@nick:". Sending that text goes out as a text_at, and a mention
 * of this user shows the hint "有人@了你". The online list is reached through the chat room's sliding
 * menu, using OnlineUsersTest's helpers to find a user's row by nickname. One test repeats the
 * check after a sign-in, logout and second sign-in in the same process.
 */
package com.brireza.TripleFight.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.module.baseui.ExListView;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.TextAtMessage;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.login.LoginGameAct;
import com.juxin.mumu.bean.utils.EncryptUtils;

import org.json.JSONObject;
import org.junit.Test;

import stub.server.StandInServer;

/** The @ in the online list puts "@nick:" into the input and sends a text_at; a mention of me is marked. */
public class MentionTest extends RoomTestBase {

    @Test
    public void mentionsGoOutAndComeInMarked() throws Exception {
        StandInServer.User other = server.newUser();
        other.nickname = "小红";
        // The other user joins the room so that they appear in the online list.
        post(other, "s/room/JoinRoom", new JSONObject().put("tag", "1"));
        enterRoom();

        ((ChatRoomActivity) device.top()).getSlidingMenu().showMenu();
        ExListView list = ((CustomStatusListView) device.find("chat_status_list")).getExListView();
        assertTrue(until(() -> OnlineUsersTest.users(list).contains("小红")));
        // The row's chat button is what fills the input with the mention prefix.
        OnlineUsersTest.row(list, OnlineUsersTest.users(list).indexOf("小红")).findViewById(R.id.chat).performClick();
        device.settle(100);
        TextView input = (TextView) device.find("chat_input_text_input");
        assertEquals("@小红:", input.getText().toString());

        // The typed text keeps the prefix, and sending it turns the message into a TextAtMessage.
        device.step("type chat_input_text_input @小红:你好");
        device.step("tap chat_input_send_button");
        assertTrue(until(() -> !messages().isEmpty() && messages().get(messages().size() - 1) instanceof TextAtMessage));
        // The message is read back through the other user's session, with maxlen 1 returning only
        // the latest one.
        JSONObject sent = post(other, "s/message/RecentRoomMessages", new JSONObject().put("tag", "1").put("maxlen", 1))
                .getJSONArray("msgs").getJSONObject(0).getJSONObject("content");
        assertEquals("text_at", sent.getString("type"));
        // The target uid is the mentioned user, and the content drops the "@nick:" prefix, leaving
        // only the text after it.
        assertEquals(other.uid, sent.getLong("t_uid"));
        assertEquals("你好", sent.getString("content"));

        // 小红 answers with a mention of me: it shows marked in the header
        post(other, "s/message/Send", new JSONObject().put("tag", "1").put("to", 0).put("content", new JSONObject()
                .put("type", "text_at").put("tag", "1").put("t_uid", user.uid).put("t_nick", "小明").put("content", "你也好")));
        // The hint view may be missing or hidden at first, so it is null-checked inside the poll.
        assertTrue(until(() -> {
            View hint = device.top().findViewById(R.id.broadcast_hint);
            return hint != null && hint.isShown() && "有人@了你".equals(((TextView) hint).getText().toString());
        }));
    }

    /** After logout and a new sign-in in the same process, the @ goes to the new room alone: the old one heard it without its activity. */
    @Test
    public void aMentionAfterLogoutAndANewSignIn() throws Exception {
        StandInServer.User other = server.newUser();
        other.nickname = "小红";
        post(other, "s/room/JoinRoom", new JSONObject().put("tag", "1"));
        // The phone is derived from the uid, so each user gets a distinct number; for example, uid
        // 5 gives 13900000005.
        user.phone = String.valueOf(13900000000L + user.uid);
        // The stored password is the encrypted form, while the sign-in step types the plain text.
        user.password = EncryptUtils.encrypt("123456");
        ModuleRegistry.getDataModule().putString2(user.uid + "gameGuid", "guidOver");
        device.launch();
        assertTrue(until(() -> device.top() instanceof LoginGameAct));
        String[] signIn = {"tap login_game_phone", "type login_phone " + user.phone, "type login_password 123456", "tap login_submit"};
        String[] logout = {"tap user_level_badge_owner", "tap user_set_row", "tap tv_mc_logout", "item dialog_buttom_list 0"};
        // The steps run sign-in, then logout, then sign-in again, with one second after each step
        // for screens and requests to finish.
        for (String[] steps : new String[][]{signIn, logout, signIn}) for (String step : steps) {
            device.step(step);
            device.settle(1000);
        }
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity));

        ((ChatRoomActivity) device.top()).getSlidingMenu().showMenu();
        ExListView list = ((CustomStatusListView) device.find("chat_status_list")).getExListView();
        assertTrue(until(() -> OnlineUsersTest.users(list).contains("小红")));
        // After the second sign-in, the online list's chat button must still fill the input of the
        // room now on top.
        OnlineUsersTest.row(list, OnlineUsersTest.users(list).indexOf("小红")).findViewById(R.id.chat).performClick();
        device.settle(100);
        assertEquals("@小红:", ((TextView) device.find("chat_input_text_input")).getText().toString());
    }

    /** A tap on a speaker's avatar in the room: the card shows the speaker's profile, and its @TA mentions them. */
    @Test
    public void aSpeakersCardShowsThemAndItsAtMentionsThem() throws Exception {
        StandInServer.User other = server.newUser();
        other.nickname = "小刚";
        // Sex 1 and age 20 are shown on the card as "男 20".
        other.sex = 1;
        other.age = 20;
        enterRoom();
        say(other, "大家好");
        ListView list = device.top().findViewById(R.id.chat_room_list);
        assertTrue(until(() -> !messages().isEmpty() && ((ChatMessage) messages().get(messages().size() - 1)).getUid() == other.uid));
        // The row for the last message is built with getView at the header offset, and its avatar
        // click opens the speaker's card.
        list.getAdapter().getView(list.getHeaderViewsCount() + messages().size() - 1, null, list).findViewById(R.id.chat_item_avatar).performClick();
        assertTrue(until(() -> "小刚".equals(((TextView) device.find("userInfo_nickname")).getText().toString())));
        assertEquals("男 20", ((TextView) device.find("userInfo_info")).getText().toString());
        // The card's exit button mentions the speaker, putting their prefix in the input.
        device.step("tap input_exit_btn");
        device.settle(100);
        assertEquals("@小刚:", ((TextView) device.find("chat_input_text_input")).getText().toString());
    }
}
