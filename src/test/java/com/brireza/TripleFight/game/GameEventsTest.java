/*
 * Checks the JavaScript strings that native events become on the engine bridge, which
 * scriptsForTest collects in the order given. A diamond or avatar update becomes an onNotice call
 * with type '1' and a JSON body, a channel status becomes onChannelStatus, and game2Native closes
 * the engine. Events noticed before the game runs are held and then sent in order once it starts.
 */
package com.brireza.TripleFight.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.GameBridge;
import com.brireza.TripleFight.callback.GameSdk;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;

import java.util.Arrays;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;

import stub.server.StandInServer;

/** Events passed to the running game as the scripts the code builds. */
public class GameEventsTest extends GameTestBase {

    /**
     * Enters with uid 10001, session "sid", scene 1 and empty scene data, and waits for the engine
     * activity.
     */
    void enterGame() {
        GameSdk.getInstance().initWith(app, "", "");
        GameSdk.getInstance().enterGame(app, 10001, "sid", 1, "");
        assertTrue(until(() -> device.top() instanceof AppActivity));
    }

    @Test
    public void balanceAvatarAndChannelStatusReachTheGameAndItsEndClosesIt() {
        StandInServer.User user = StandInServer.get().newUser();
        ModuleRegistry.getDataModule().putLong2("Uid", user.uid);
        ModuleRegistry.getDataModule().putString2("Sid", user.sid);
        ((App) app).restoreSession();
        enterGame();
        ModuleRegistry.getUserCenterModule().updateDiamond(150, "");
        ModuleRegistry.getUserCenterModule().setAvatar("http://img.example/a.jpg", null);
        // Waiting for both notices before the channel status fixes the order of the three scripts
        // checked below.
        assertTrue(until(() -> Cocos2dxJavascriptJavaBridge.scriptsForTest().size() == 2));
        GameSdk.getInstance().sendChannelStatus(2, 1);
        device.settle(100);
        // The avatar URL's slashes arrive escaped as \/ inside the JSON body.
        assertEquals(Arrays.asList(
                "tf.global.nativeHelper.onNotice('1', '{\"diamond\":150}')",
                "tf.global.nativeHelper.onNotice('1', '{\"thumbnail\":\"http:\\/\\/img.example\\/a.jpg\"}')",
                "tf.global.nativeHelper.onChannelStatus(2, 1)"), Cocos2dxJavascriptJavaBridge.scriptsForTest());

        // Called as if the game had reported its end, which must close the engine activity.
        GameBridge.game2Native();  // the game says it has ended
        device.settle(100);
        assertFalse(device.top() instanceof AppActivity);
    }

    @Test
    public void eventsNoticedBeforeTheGameRunsWaitAndGoInOrderWhenItStarts() {
        GameSdk.getInstance().initWith(app, "", "");
        GameSdk.getInstance().noticeEvent(1, "{\"thumbnail\":\"a.jpg\"}");
        GameSdk.getInstance().noticeEvent(2, "{\"nickname\":\"b\"}");
        device.settle(100);
        // Before the game runs, nothing has reached the bridge.
        assertTrue(Cocos2dxJavascriptJavaBridge.scriptsForTest().isEmpty());

        enterGame();
        // Both held events come out after the start, in the order they were noticed.
        assertTrue(until(() -> Cocos2dxJavascriptJavaBridge.scriptsForTest().size() == 2));
        assertEquals(Arrays.asList(
                "tf.global.nativeHelper.onNotice('1', '{\"thumbnail\":\"a.jpg\"}')",
                "tf.global.nativeHelper.onNotice('2', '{\"nickname\":\"b\"}')"), Cocos2dxJavascriptJavaBridge.scriptsForTest());
    }
}
