package com.brireza.TripleFight.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.center.DatingConstants;
import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.third.photopicker.PickBigImagesActivity;
import com.brireza.TripleFight.third.photoutils.PhotoTransferActivity;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.login.RegisterInfoAct;
import com.brireza.TripleFight.ui.personalcenter.myEvent.NewHandGuideAct;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;

import stub.server.StandInServer;

/** A new user's first profile: random nickname, gender, a preset or uploaded avatar. */
public class RegisterInfoTest extends AccountTestBase {

    StandInServer.User toRegisterInfo() throws Exception {
        startToLogin();
        step("tap login_game_submit");
        waitFor(RegisterInfoAct.class);
        // The lookup is keyed by the Uid the login saved; if none was saved, the -1 default finds
        // no user and null is returned.
        return server.users.get(ModuleRegistry.getDataModule().getLong2("Uid", -1L));
    }

    void tapPortrait(int n) {
        // The click goes to the portrait_img view inside the item, not the item itself. The settle
        // gives the click's effects time to run.
        device.find("portrait_item" + n).findViewById(R.id.portrait_img).performClick();
        device.settle(100);
    }

    @Test
    public void aRandomNicknameGenderAndPresetAvatarMakeTheProfile() throws Exception {
        StandInServer.User user = toRegisterInfo();
        // After user_avatar is tapped, input_nick is expected to hold a generated name, which the
        // next lines check.
        step("tap user_avatar");
        String nickname = text("input_nick");
        // The generated name must have 1 to 8 characters.
        assertTrue(nickname, nickname.length() > 0 && nickname.length() <= 8);
        boolean fromList = false;
        // The names field of nicknameWordsA is split on commas, and fromList ORs each prefix test.
        // For a list "甲,乙" and nickname "乙某", the second word matches and fromList ends true.
        for (String w : new JSONObject(DatingConstants.nicknameWordsA).getString("names").split(",")) fromList |= nickname.startsWith(w);
        assertTrue(nickname, fromList);

        // Portrait 2 is a preset, so the avatar becomes the server URL img/avatar/2.png checked
        // below.
        tapPortrait(2);
        step("tap female");
        step("tap confirm");
        waitForChatRoom();
        assertEquals(nickname, user.nickname);
        // Choosing female stores sex 2 on the server and gender 2 in the user module; male gives
        // 1, as the upload test shows.
        assertEquals(2, user.sex);
        assertEquals(server.baseUrl() + "img/avatar/2.png", user.avatar);
        UserProfile me = ModuleRegistry.getUserCenterModule().getUserInfo();
        assertEquals(nickname, me.getNickname());
        assertEquals(2, me.getGender());
        assertEquals(user.avatar, me.getAvatar());
    }

    @Test
    public void theNewUserSeesTheGuideOverTheChatRoomAndItStays() throws Exception {
        toRegisterInfo();
        step("type input_nick 小明");
        step("tap male");
        // slow delays answers to s/user/Info by 300 ms until late is closed. The settle of 2000 ms
        // inside the block gives the delayed answer time to arrive before the guide is checked.
        try (AutoCloseable late = slow("s/user/Info", 300)) {  // the fresh profile comes after the cached one
            step("tap confirm");
            waitFor(NewHandGuideAct.class);
            device.settle(2000);
        }
        assertTrue("on " + device.top(), device.top() instanceof NewHandGuideAct);
        // Going back from the guide shows the chat room under it, so the guide was opened on top
        // of it.
        step("back");
        assertTrue(device.top() instanceof ChatRoomActivity);
    }

    @Test
    public void anUploadedPhotoBecomesTheAvatar() throws Exception {
        StandInServer.User user = toRegisterInfo();
        tapPortrait(4);
        // Portrait 4 opens the photo picker rather than setting a preset avatar.
        assertTrue(until(() -> device.top() instanceof PhotoTransferActivity));
        // A 16 by 16 picture is written to the cache dir to serve as the gallery's answer.
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        File photo = new File(app.getCacheDir(), "me.png");
        ImageIO.write(img, "png", photo);
        // Robolectric's receiveResult hands PhotoTransferActivity an OK result carrying the file's
        // URI, as a gallery would return for the GET_CONTENT request.
        shadowOf(device.top()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        assertTrue(until(() -> device.top() instanceof PickBigImagesActivity));
        step("tap bottom_title_bar");
        waitFor(RegisterInfoAct.class);
        // Waits until no dialog shows before typing, so the steps below act on RegisterInfoAct
        // itself.
        assertTrue(until(() -> !dialogShowing()));

        step("type input_nick 小画家");
        step("tap male");
        step("tap confirm");
        waitForChatRoom();
        assertEquals("小画家", user.nickname);
        assertEquals(1, user.sex);
        assertTrue(user.avatar, user.avatar.startsWith(server.baseUrl() + "img/up/"));
        assertEquals(user.avatar, ModuleRegistry.getUserCenterModule().getUserInfo().getAvatar());
    }

    @Test
    public void aMissingNicknameOrGenderIsRefused() throws Exception {
        StandInServer.User user = toRegisterInfo();
        step("tap confirm");
        assertTrue(toastSays("请输入昵称"));
        step("type input_nick 阿牛");
        step("tap confirm");
        assertTrue(toastSays("请选择性别"));
        device.settle(500);
        // The server nickname is still empty after both refusals, so neither refusal sent the
        // profile.
        assertEquals("", user.nickname);
        assertTrue(device.top() instanceof RegisterInfoAct);
    }
}
