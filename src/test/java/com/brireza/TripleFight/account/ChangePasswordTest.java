/*
 * Tests changing the password from the settings screen. toChangePassword creates a phone user on
 * the test server, logs in through the phone login screen, and walks from the chat room through
 * the personal center and settings to the change-password screen. change then fills the three
 * fields and submits. One test checks that a valid change updates the server's password, ends the
 * session and returns to launch and login. The other checks that a mismatch or a wrong old
 * password changes nothing.
 */
package com.brireza.TripleFight.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.login.LoginAct;
import com.brireza.TripleFight.ui.login.LoginGameAct;
import com.brireza.TripleFight.ui.main.LaunchActivity;
import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.UsersUpdatePwd;
import com.brireza.TripleFight.ui.personalcenter.myset.UsersSetAct;
import com.juxin.mumu.bean.utils.EncryptUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import stub.server.StandInServer;

/** Changing the password from the settings, which then logs out to the launch screen. */
public class ChangePasswordTest extends AccountTestBase {

    StandInServer.User toChangePassword(String phone) throws Exception {
        StandInServer.User user = phoneUser(phone, "oldpass1", "阿强");
        ModuleRegistry.getDataModule().putString2(user.uid + "gameGuid", "guidOver");
        startToLogin();
        step("tap login_game_phone");
        waitFor(LoginAct.class);
        step("type login_phone " + phone);
        step("type login_password oldpass1");
        step("tap login_submit");
        waitForChatRoom();
        step("tap user_level_badge_owner");
        waitFor(CenterActivity.class);
        step("tap user_set_row");
        waitFor(UsersSetAct.class);
        step("tap tv_update_pwd");
        waitFor(UsersUpdatePwd.class);
        return user;
    }

    void change(String old, String now, String confirm) throws Exception {
        step("type userFillEditOldpwd " + old);
        step("type userFillEditNewpwd " + now);
        step("type userFillEditConfirmnewpwd " + confirm);
        step("tap btn_user_login");
    }

    @Test
    public void aNewPasswordIsSetAndTheUserIsLoggedOut() throws Exception {
        StandInServer.User user = toChangePassword("13700000001");
        change("oldpass1", "newpass1", "newpass1");
        assertTrue(until(() -> "修改密码成功!".equals(text("custom_status_tip_textview"))));
        // The server keeps passwords encrypted, so the check compares against EncryptUtils.encrypt
        // of the new text.
        assertEquals(EncryptUtils.encrypt("newpass1"), user.password);
        assertFalse(App.loggedIn);
        // -1 is the read's default, so this shows the saved Uid was removed on logout.
        assertEquals(-1L, ModuleRegistry.getDataModule().getLong2("Uid", -1L));
        waitFor(LaunchActivity.class);
        waitFor(LoginGameAct.class);
    }

    @Test
    public void aMismatchOrWrongOldPasswordChangesNothing() throws Exception {
        // The counter is installed first so it sees every ChangePwd call in this test. Zero calls
        // after the mismatch shows that case is caught on the device without a request.
        AtomicInteger calls = count("s/user/ChangePwd");
        StandInServer.User user = toChangePassword("13700000002");
        change("oldpass1", "newpass1", "newpass2");
        assertEquals("密码输入不一致！", text("custom_status_tip_textview"));
        // The short wait gives any late request time to reach the server before the count is
        // checked.
        device.settle(300);
        assertEquals(0, calls.get());

        change("wrongpass", "newpass1", "newpass1");
        assertTrue(until(() -> "原密码错误".equals(text("custom_status_tip_textview"))));
        // The stored password still equals the encrypted old one, so the wrong-old-password
        // attempt was rejected.
        assertEquals(EncryptUtils.encrypt("oldpass1"), user.password);
        assertTrue(App.loggedIn);
        assertTrue(device.top() instanceof UsersUpdatePwd);
    }
}
