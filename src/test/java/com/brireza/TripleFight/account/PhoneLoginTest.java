package com.brireza.TripleFight.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.login.LoginAct;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import stub.server.StandInServer;

/** Logging in with a phone and password; the refusals of the input rules. */
public class PhoneLoginTest extends AccountTestBase {

    void toPhoneLogin() throws Exception {
        startToLogin();
        step("tap login_game_phone");
        waitFor(LoginAct.class);
    }

    void login(String phone, String password) throws Exception {
        step("type login_phone " + phone);
        step("type login_password " + password);
        step("tap login_submit");
    }

    @Test
    public void aPhoneUserLogsInAndReachesTheChatRoom() throws Exception {
        StandInServer.User user = phoneUser("13800000001", "secret1", "阿明");
        toPhoneLogin();
        login("13800000001", "secret1");
        waitForChatRoom();
        // Uid and Sid must equal the server's record, showing the app stored what the login answer
        // returned.
        assertEquals(user.uid, ModuleRegistry.getDataModule().getLong2("Uid", -1L));
        assertEquals(user.sid, ModuleRegistry.getDataModule().getString2("Sid", ""));
        assertEquals("13800000001", ModuleRegistry.getDataModule().getString2("phone", ""));
        assertEquals("阿明", ModuleRegistry.getUserCenterModule().getUserInfo().getNickname());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        phoneUser("13800000002", "secret1", "阿红");
        toPhoneLogin();
        login("13800000002", "secret2");
        // The reply comes back asynchronously, so the tip is polled with until rather than read
        // once.
        assertTrue(until(() -> "密码错误".equals(text("custom_status_tip_textview"))));
        // The screen stays on LoginAct after a refused password; no navigation follows a failed
        // login.
        assertTrue(device.top() instanceof LoginAct);
        assertFalse(App.loggedIn);
    }

    @Test
    public void emptyOrShortFieldsAreRefusedWithoutARequest() throws Exception {
        // The request counter is taken before the screen opens, so any user/Login call made during
        // the test is counted.
        AtomicInteger calls = count("user/Login");
        toPhoneLogin();
        step("type login_phone 13800000003");
        // With only the phone typed and the password empty, the submit button is disabled, so that
        // refusal needs no tap.
        assertFalse(device.find("login_submit").isEnabled());

        // Seven digits is too short for a phone number and gives the phone tip.
        login("1380000", "secret1");
        assertEquals("手机号错误", text("custom_status_tip_textview"));
        // Eleven digits, but starting with 2, still gives the same phone tip, so length alone does
        // not pass the check.
        login("23800000003", "secret1");
        assertEquals("手机号错误", text("custom_status_tip_textview"));
        // A three-character password falls below the 6-to-20 range and gives the password tip.
        login("13800000003", "123");
        assertEquals("密码为6-20位", text("custom_status_tip_textview"));
        // The pause lets any late request land before the counter is read; a zero then shows all
        // three refusals were decided locally.
        device.settle(300);
        assertEquals(0, calls.get());
        assertTrue(device.top() instanceof LoginAct);
    }
}
