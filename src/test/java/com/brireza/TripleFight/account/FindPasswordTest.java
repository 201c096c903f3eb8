/*
 * Tests the find-password flow reached from the login screen's link. Codes the test server sends
 * are read from AccountRoutes.codes, keyed by phone number, so the tests can type the real code.
 * The tests cover a full reset that makes the new password work and the old one fail, and a code
 * that still checks after the screen is left and reopened. They also cover a send refused for an
 * unregistered number, and a wrong code or mismatched new passwords that keep the user on the same
 * screen.
 */
package com.brireza.TripleFight.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.login.LoginAct;
import com.brireza.TripleFight.ui.login.UserFindPwdAct;
import com.brireza.TripleFight.ui.login.UserNewPwdAct;

import org.junit.Test;

import stub.server.AccountRoutes;
import stub.server.StandInServer;

/** A code sent to the phone sets a new password, which then logs in while the old one no longer does. */
public class FindPasswordTest extends AccountTestBase {

    void toFindPassword() throws Exception {
        startToLogin();
        step("tap login_game_phone");
        waitFor(LoginAct.class);
        step("tap login_register_link");
        waitFor(UserFindPwdAct.class);
    }

    @Test
    public void aCodeByPhoneSetsANewPassword() throws Exception {
        StandInServer.User user = phoneUser("13900000001", "oldpass1", "小红");
        // Removing any earlier code means the later read gets the one produced by this test's
        // send.
        AccountRoutes.codes.remove("13900000001");
        toFindPassword();
        step("type find_pwd_phone 13900000001");
        step("tap find_pwd_send_code");
        // While the countdown runs, the button's text ends with the resend wording and the button
        // is disabled.
        assertTrue(until(() -> text("find_pwd_send_code").endsWith("秒后重发")));
        assertFalse(device.find("find_pwd_send_code").isEnabled());

        step("type find_pwd_code " + AccountRoutes.codes.get("13900000001"));
        step("tap find_pwd_submit");
        waitFor(UserNewPwdAct.class);
        step("type new_pwd_edit newpass1");
        step("type new_pwd_confirm newpass1");
        step("tap new_pwd_submit");
        waitFor(LoginAct.class);

        step("type login_phone 13900000001");
        step("type login_password oldpass1");
        step("tap login_submit");
        // The old password is tried first and must fail before the new one is typed on the same
        // screen.
        assertTrue(until(() -> "密码错误".equals(text("custom_status_tip_textview"))));
        step("type login_password newpass1");
        step("tap login_submit");
        waitForChatRoom();
        // The stored Uid matching this user shows the login with the new password belongs to the
        // reset account.
        assertEquals(user.uid, ModuleRegistry.getDataModule().getLong2("Uid", -1L));
    }

    @Test
    public void aCodeSentBeforeTheScreenWasReopenedIsCheckedForTheTypedPhone() throws Exception {
        phoneUser("13900000003", "oldpass1", "小明");
        toFindPassword();
        step("type find_pwd_phone 13900000003");
        step("tap find_pwd_send_code");
        // Waiting until the code is stored on the server makes sure the send finished before going
        // back.
        assertTrue(until(() -> AccountRoutes.codes.containsKey("13900000003")));
        step("back");
        waitFor(LoginAct.class);
        step("tap login_register_link");
        waitFor(UserFindPwdAct.class);
        // The phone is typed again on the reopened screen, and the code from the earlier send must
        // be accepted for that number.
        step("type find_pwd_phone 13900000003");
        step("type find_pwd_code " + AccountRoutes.codes.get("13900000003"));
        step("tap find_pwd_submit");
        waitFor(UserNewPwdAct.class);
    }

    @Test
    public void aRefusedSendShowsTheServersMessageAndStartsNoCountdown() throws Exception {
        toFindPassword();
        // This test creates no user with this number, so the server refuses the send with its own
        // message.
        step("type find_pwd_phone 13900000009");
        step("tap find_pwd_send_code");
        assertTrue(until(() -> shown("custom_status_tip_textview") && "该手机号未注册".equals(text("custom_status_tip_textview"))));
        // The send button stays enabled, which shows no countdown was started.
        assertTrue(device.find("find_pwd_send_code").isEnabled());
    }

    @Test
    public void aWrongCodeOrMismatchedPasswordsGoNoFurther() throws Exception {
        phoneUser("13900000002", "oldpass1", "小刚");
        toFindPassword();
        step("type find_pwd_phone 13900000002");
        step("tap find_pwd_send_code");
        assertTrue(until(() -> AccountRoutes.codes.containsKey("13900000002")));
        // 000000 is typed as a wrong code. The test assumes the server's code differs from it.
        step("type find_pwd_code 000000");
        step("tap find_pwd_submit");
        assertTrue(until(() -> "验证失败".equals(text("custom_status_tip_textview"))));
        // The wait shows the screen does not move on after the error tip.
        device.settle(2500);
        assertTrue(device.top() instanceof UserFindPwdAct);

        step("type find_pwd_code " + AccountRoutes.codes.get("13900000002"));
        step("tap find_pwd_submit");
        waitFor(UserNewPwdAct.class);
        step("type new_pwd_edit newpass1");
        step("type new_pwd_confirm newpass2");
        step("tap new_pwd_submit");
        assertEquals("密码输入不一致！", text("custom_status_tip_textview"));
        // The same wait shows a password mismatch keeps the user on the new-password screen.
        device.settle(2500);
        assertTrue(device.top() instanceof UserNewPwdAct);
    }
}
