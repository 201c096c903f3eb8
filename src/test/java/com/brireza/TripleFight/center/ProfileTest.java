package com.brireza.TripleFight.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The own profile, opened from the chat room header; each edit is saved and shown. */
public class ProfileTest extends CenterTestBase {

    @Test
    public void editsAreSavedAndShownHereAndInTheRoomHeader() throws Exception {
        startLoggedIn();
        step("tap user_level_badge_owner");
        assertTrue(until(() -> device.top() instanceof CenterActivity));
        assertEquals("小明", text("nickname"));

        // nickname: the avatar row's dialog
        step("tap avatar_row");
        // The nickname dialog opens from the avatar row, and its confirm button has the id
        // btn_integral_exchange.
        step("type edit_nickname 小红");
        step("tap btn_integral_exchange");
        assertTrue(until(() -> "小红".equals(user.nickname) && "小红".equals(text("nickname"))));

        // age and gender wheels
        step("tap age_row");
        // Seven places after the first age, 18, is 25, the value checked next.
        drag("wp_picker", 7);
        step("tap tv_confirm");
        assertTrue(until(() -> user.age == 25 && "25".equals(text("age_text"))));
        step("tap gender_row");
        // One place after 男 is 女, which is stored as sex 2.
        drag("wp_picker", 1);
        step("tap tv_confirm");
        assertTrue(until(() -> user.sex == 2 && "女".equals(text("gender_text"))));

        // province and city
        step("tap address_row");
        drag("address_province_picker", 2);
        drag("address_city_picker", 1);
        step("tap address_ok");
        // Province and city are checked to be non-empty and then shown joined by one space, so the
        // test does not depend on which names sit at those wheel positions.
        assertTrue(until(() -> !user.province.isEmpty() && !user.city.isEmpty()
                && (user.province + " " + user.city).equals(text("location_text"))));

        step("back");
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity));
        // After going back, the room header's nick_name shows the new nickname as well.
        assertEquals("小红", text("nick_name"));
    }

    @Test
    public void anEmptyNicknameIsRefused() throws Exception {
        startLoggedIn();
        step("tap user_level_badge_owner");
        assertTrue(until(() -> device.top() instanceof CenterActivity));
        step("tap avatar_row");
        // Nothing follows the id, so the field is left empty.
        step("type edit_nickname ");
        step("tap btn_integral_exchange");
        device.settle(500);
        assertEquals("请输入您的新昵称", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", user.nickname);
        assertEquals("小明", text("nickname"));
        // A refused edit keeps the top activity open.
        assertFalse(device.top().isFinishing());
    }
}
