package com.brireza.TripleFight.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.login.LoginGameAct;
import com.brireza.TripleFight.ui.login.RegisterInfoAct;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import stub.server.AccountRoutes;
import stub.server.StandInServer;

/** Logging in with WeChat or Weibo; new users fill their profile from the third-party one. */
public class ThirdPartyLoginTest extends AccountTestBase {

    StandInServer.User saved() {
        // Each call reads the currently stored Uid; with none stored, the -1 default finds no user
        // and null is returned.
        return server.users.get(ModuleRegistry.getDataModule().getLong2("Uid", -1L));
    }

    /** RegisterInfoAct offers the third-party nickname and avatar; submitting makes them the profile. */
    void registerWith(String nickname, String avatar) throws Exception {
        waitFor(RegisterInfoAct.class);
        assertEquals(nickname, text("input_nick"));
        step("tap male");
        step("tap confirm");
        waitForChatRoom();
        // saved() is read after the chat room, so it reflects what the app sent to the server on
        // submit.
        assertEquals(nickname, saved().nickname);
        assertEquals(avatar, saved().avatar);
        assertEquals(nickname, ModuleRegistry.getUserCenterModule().getUserInfo().getNickname());
    }

    @Test
    public void aNewWeChatUserRegistersWithTheWeChatNameAndPicture() throws Exception {
        // nanoTime makes the openId unique, so no existing server user matches and the new-user
        // path is taken.
        String openId = "wx-open-" + System.nanoTime();
        AccountRoutes.wechat.put("wx-auth-code", new String[] {openId, "微信小王", server.baseUrl() + "img/avatar/3.png"});
        startToLogin();
        step("tap login_game_wx");
        registerWith("微信小王", server.baseUrl() + "img/avatar/3.png");
        // For WeChat the server stores thirdId as "1:" followed by the openId; for Weibo it is
        // "3:" followed by the Weibo id.
        assertEquals("1:" + openId, saved().thirdId);
    }

    @Test
    public void aKnownWeChatUserGoesToTheChatRoom() throws Exception {
        StandInServer.User user = server.newUser();
        user.thirdId = "1:wx-open-known";
        user.nickname = "老微信";
        ModuleRegistry.getDataModule().putString2(user.uid + "gameGuid", "guidOver");
        // The WeChat answer carries a different nickname and no avatar. The check below shows that
        // the stored nickname of a known user is kept.
        AccountRoutes.wechat.put("wx-auth-code", new String[] {"wx-open-known", "微信昵称", ""});
        startToLogin();
        step("tap login_game_wx");
        waitForChatRoom();
        assertEquals(user.uid, saved().uid);
        assertEquals("老微信", ModuleRegistry.getUserCenterModule().getUserInfo().getNickname());
    }

    @Test
    public void aNewWeiboUserRegistersWithTheWeiboNameAndPicture() throws Exception {
        // The Weibo id is fixed, so any server user already bound to it is removed first to force
        // the new-user path.
        server.users.values().removeIf(u -> u.thirdId.equals("3:1000000001"));
        AccountRoutes.weibo.put("1000000001", new String[] {"微博小李", server.baseUrl() + "img/avatar.png"});
        startToLogin();
        step("tap login_game_wb");
        registerWith("微博小李", server.baseUrl() + "img/avatar.png");
        assertEquals("3:1000000001", saved().thirdId);
    }

    @Test
    public void aFailedWeiboUserLookupGoesNoFurtherThanTheLoginScreen() throws Exception {
        // With no entry for this id, the Weibo user lookup fails.
        AccountRoutes.weibo.remove("1000000001");
        AtomicInteger thirdLogins = count("user/ThirdLogin");
        startToLogin();
        step("tap login_game_wb");
        // Waits for any dialog to close, so the lookup has finished before the ThirdLogin counter
        // is read.
        assertTrue(until(() -> !dialogShowing()));
        assertEquals(0, thirdLogins.get());
        assertTrue(device.top() instanceof LoginGameAct);
    }

    @Test
    public void aKnownWeiboUserGoesToTheChatRoom() throws Exception {
        server.users.values().removeIf(u -> u.thirdId.equals("3:1000000001"));
        StandInServer.User user = server.newUser();
        user.thirdId = "3:1000000001";
        user.nickname = "老微博";
        ModuleRegistry.getDataModule().putString2(user.uid + "gameGuid", "guidOver");
        AccountRoutes.weibo.put("1000000001", new String[] {"微博小李", ""});
        startToLogin();
        step("tap login_game_wb");
        waitForChatRoom();
        assertEquals(user.uid, saved().uid);
        // The Sid stored on the phone must be the known user's own Sid, showing the login answer
        // was saved.
        assertTrue(ModuleRegistry.getDataModule().getString2("Sid", "").equals(user.sid));
    }
}
