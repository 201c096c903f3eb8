package com.brireza.TripleFight.pay;

import com.brireza.TripleFight.DeviceTestBase;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.brireza.TripleFight.callback.GameSdk;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;

import java.util.function.BooleanSupplier;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;

import stub.server.GameRoutes;
import stub.server.StandInServer;

/** The phone and the stand-in server, with a new user whose session is saved on the phone. */
public abstract class PayTestBase extends DeviceTestBase {

    StandInServer.User user;

    @Before
    public void setUpDevice() {
        user = server.newUser();
        user.nickname = "小明";
        GameRoutes.libVersion = 1;
        GameRoutes.resVersion = 1;
        GameRoutes.resources.put("res/main.js", "tf.global.start();");
    }

    /** The saved session of user, the app's start, the chat room. */
    void startInRoom() {
        ModuleRegistry.getDataModule().putLong2("Uid", user.uid);
        ModuleRegistry.getDataModule().putString2("Sid", user.sid);
        ModuleRegistry.getDataModule().putString2(user.uid + "gameGuid", "guidOver");
        ((App) app).restoreSession();
        device.launch();
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity));
    }

    /** From the chat room into the game (the mall), where the game asks for a payment. */
    void startInGame() throws Exception {
        startInRoom();
        device.step("tap activity_mall_ll");
        assertTrue(until(() -> device.top() instanceof AppActivity));
    }

    /** The game's pay request, as the game hands it to the plugin callback the chat room set. */
    void gameAsks(String json) {
        GameSdk.getInstance().getPluginListener().launch(AppActivity.getInstance(), json);
    }

    /** Whether the game was told this status on this channel. */
    static boolean gameTold(int channel, int status) {
        return Cocos2dxJavascriptJavaBridge.scriptsForTest().contains("tf.global.nativeHelper.onChannelStatus(" + channel + ", " + status + ")");
    }

    /** A global key, the way the app reads it: the application's meta-data. */
    void putGlobalKey(String name, String value) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.applicationInfo.metaData == null) info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString(name, value);
    }

    /** Lets the device run until the condition holds, at most 30 s; says whether it holds. */
    boolean until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) return false;
            device.settle(50);
        }
        return true;
    }
}
