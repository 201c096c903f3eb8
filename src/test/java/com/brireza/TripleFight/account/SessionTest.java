/*
 * Checks that a saved login survives a simulated process restart and that logout removes it.
 * restart reruns App.onCreate on the same application object and launches a fresh Device, so the
 * stored data stays while the screen stack starts over. loggedInGuest repeats the guest login used
 * in the other account tests. The tests then check three cases: a restart goes straight into the
 * chat room with a fresh nickname, logout through the settings screen clears the session, and a
 * Uid saved with no Sid counts as no session.
 */
package com.brireza.TripleFight.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.login.LoginGameAct;
import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;
import com.brireza.TripleFight.ui.personalcenter.myset.UsersSetAct;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;

import stub.device.Device;
import stub.server.StandInServer;

/** The session is kept over a restart and cleared by logout. */
public class SessionTest extends AccountTestBase {

    /** The app's process ends and starts again: its files stay. */
    void restart() {
        app.onCreate();
        device = new Device();
        // The new device's printing goes to a null stream, so a restart writes nothing to the test
        // output.
        device.out = new PrintStream(OutputStream.nullOutputStream());
        device.launch();
    }

    StandInServer.User loggedInGuest() throws Exception {
        StandInServer.User user = server.newUser();
        user.openId = ModuleRegistry.getSettingsModule().getEquipId();
        user.nickname = "老玩家";
        ModuleRegistry.getDataModule().putString2(user.uid + "gameGuid", "guidOver");
        startToLogin();
        step("tap login_game_submit");
        waitForChatRoom();
        return user;
    }

    @Test
    public void aLoggedInUserRestartsStraightIntoTheChatRoom() throws Exception {
        StandInServer.User user = loggedInGuest();
        // The nickname is changed on the server only after login. The name read at the end
        // therefore proves the profile was fetched again after the restart rather than taken from
        // before it.
        user.nickname = "新名字";
        restart();
        // The session is restored by onCreate itself: App.loggedIn and App.uid are set before the
        // chat room is even awaited.
        assertTrue(App.loggedIn);
        assertEquals(user.uid, App.uid);
        waitForChatRoom();
        assertEquals("新名字", ModuleRegistry.getUserCenterModule().getUserInfo().getNickname());
    }

    @Test
    public void logoutClearsTheSessionSoARestartShowsTheLoginScreen() throws Exception {
        loggedInGuest();
        step("tap user_level_badge_owner");
        waitFor(CenterActivity.class);
        step("tap user_set_row");
        waitFor(UsersSetAct.class);
        step("tap tv_mc_logout");
        // Item 0 of the bottom list dialog is the choice that confirms the logout.
        step("item dialog_buttom_list 0");
        waitFor(LoginGameAct.class);
        assertFalse(App.loggedIn);
        // The defaults -1 and "" come back only when nothing is stored, so both Uid and Sid were
        // removed.
        assertEquals(-1L, ModuleRegistry.getDataModule().getLong2("Uid", -1L));
        assertEquals("", ModuleRegistry.getDataModule().getString2("Sid", ""));

        // After logout, a restart must not restore a session and must open the login screen.
        restart();
        assertFalse(App.loggedIn);
        waitFor(LoginGameAct.class);
    }

    @Test
    public void aSavedUidWithoutItsKeyIsNoSession() {
        // Only Uid is written and no Sid, so restart has half a session to work with.
        ModuleRegistry.getDataModule().putLong2("Uid", 10001L);
        restart();
        assertFalse(App.loggedIn);
        waitFor(LoginGameAct.class);
    }
}
