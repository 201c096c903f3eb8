package com.brireza.TripleFight.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.login.LoginGameAct;
import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;

import org.junit.Test;

import stub.server.ImRoutes;
import stub.server.StandInServer;

/** The account used on another device, or made invalid, ends the session with a dialog. */
public class LoginConflictTest extends AccountTestBase {

    StandInServer.User loggedInGuest() throws Exception {
        StandInServer.User user = server.newUser();
        // The server user's openId is set to this device's equipment id, so the guest login button
        // finds this user rather than creating a new one.
        user.openId = ModuleRegistry.getSettingsModule().getEquipId();
        user.nickname = "老玩家";
        // Marks the guide as already seen for this uid, so the login is expected to end in the
        // chat room rather than the new-hand guide.
        ModuleRegistry.getDataModule().putString2(user.uid + "gameGuid", "guidOver");
        startToLogin();
        step("tap login_game_submit");
        waitForChatRoom();
        return user;
    }

    void confirmLeadsToTheLoginScreen(String message) throws Exception {
        assertTrue(until(() -> dialogShowing() && shown(message)));
        // App.loggedIn is already false while the dialog is still up, so the logout is expected
        // before the user confirms.
        assertFalse(App.loggedIn);
        step("tap 确定");
        waitFor(LoginGameAct.class);
        // The -1 default comes back only when no Uid is stored, so this proves the saved Uid was
        // cleared.
        assertEquals(-1L, ModuleRegistry.getDataModule().getLong2("Uid", -1L));
    }

    @Test
    public void aKickFromAnotherDeviceShowsTheDialogAndLogsOut() throws Exception {
        StandInServer.User user = loggedInGuest();
        assertTrue(until(() -> ImRoutes.online(user.uid)));
        ImRoutes.send(user.uid, 0, "", "{\"type\":\"kick\",\"imei\":\"another-device\"}");
        confirmLeadsToTheLoginScreen("您的账号在另一台设备登录！");
    }

    @Test
    public void anInvalidAccountNoticeShowsItsDialogAndLogsOut() throws Exception {
        loggedInGuest();
        EventData notice = new EventData();
        // The notice carries 1, the value under which this test expects the invalid-account
        // dialog.
        notice.setData(1);
        EventBus.getInstance().post(MessageType.MT_App_IMNotify, notice);
        confirmLeadsToTheLoginScreen("账号无效，请重新登录。");
    }
}
