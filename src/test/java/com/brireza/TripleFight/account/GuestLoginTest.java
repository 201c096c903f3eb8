/*
 * Tests the guest button on the login screen. A device the server does not know is registered with
 * its equipment id as open id, gets a stored uid and sid, and opens the profile form. A device the
 * server already knows with a nickname goes to the chat room. A failing registration shows the
 * server's message in a toast, closes the loading dialog and stores no uid.
 */
package com.brireza.TripleFight.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.login.LoginGameAct;
import com.brireza.TripleFight.ui.login.RegisterInfoAct;

import org.junit.Test;

import stub.server.StandInServer;

/** Entering as a guest registers the device, keeps the session and opens the next screen. */
public class GuestLoginTest extends AccountTestBase {

    @Test
    public void aNewGuestIsRegisteredAndSentToTheProfileForm() throws Exception {
        startToLogin();
        step("tap login_game_submit");
        waitFor(RegisterInfoAct.class);

        // The user is looked up by the uid the device stored, so the checks below confirm the
        // device and server agree on the session.
        StandInServer.User user = server.users.get(ModuleRegistry.getDataModule().getLong2("Uid", -1L));
        assertEquals(ModuleRegistry.getSettingsModule().getEquipId(), user.openId);
        assertEquals(user.sid, ModuleRegistry.getDataModule().getString2("Sid", ""));
        assertTrue(App.loggedIn);
        assertEquals(user.uid, ModuleRegistry.getUserCenterModule().getUserInfo().getUid());
    }

    @Test
    public void aKnownGuestWithANicknameGoesToTheChatRoom() throws Exception {
        startToLogin();
        // The user is created after the login screen appears but before the tap, so the server
        // already holds a user whose open id matches this device.
        StandInServer.User user = server.newUser();
        user.openId = ModuleRegistry.getSettingsModule().getEquipId();
        user.nickname = "老玩家";
        step("tap login_game_submit");
        waitForChatRoom();
        assertEquals(user.uid, ModuleRegistry.getDataModule().getLong2("Uid", -1L));
        assertEquals("老玩家", ModuleRegistry.getUserCenterModule().getUserInfo().getNickname());
    }

    @Test
    public void aServerErrorClosesTheDialogAndSaysSo() throws Exception {
        // The original route is kept so the finally block can put it back for later tests sharing
        // the test server.
        StandInServer.Route reg = route("user/Reg");
        server.route("user/Reg", r -> "{\"status\":\"fail\",\"msg\":\"服务器维护中\"}");
        try {
            startToLogin();
            step("tap login_game_submit");
            assertTrue(until(() -> toastSays("服务器维护中")));
            // The short settle lets the dialog close after the toast appears.
            device.settle(200);
            assertFalse(dialogShowing());
            assertTrue(device.top() instanceof LoginGameAct);
            assertEquals(-1L, ModuleRegistry.getDataModule().getLong2("Uid", -1L));
        } finally {
            server.route("user/Reg", reg);
        }
    }
}
