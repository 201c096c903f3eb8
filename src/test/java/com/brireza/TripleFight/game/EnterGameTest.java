package com.brireza.TripleFight.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brireza.TripleFight.NativeActivity;
import com.brireza.TripleFight.callback.GameSdk;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Test;

import stub.server.GameRoutes;

/** Entering the game through GameSdk and through the native scene launchers. */
public class EnterGameTest extends GameTestBase {

    @Test
    public void enterGameOpensTheEngineWithUserSessionAndSceneAndExitGameClosesIt() {
        GameSdk.getInstance().initWith(app, "", "");
        // The values are set apart from the defaults used in the checks (0 and null), so a dropped
        // extra would fail.
        GameSdk.getInstance().enterGame(app, 10007, "s3ss", 4, "{\"page\":2}");
        assertTrue(until(() -> device.top() instanceof AppActivity));
        Intent game = device.top().getIntent();
        assertEquals(10007, game.getLongExtra("uid", 0));
        assertEquals("s3ss", game.getStringExtra("sid"));
        assertEquals(4, game.getIntExtra("sceneType", 0));
        assertEquals("{\"page\":2}", game.getStringExtra("sceneData"));

        GameSdk.getInstance().exitGame();
        device.settle(100);
        assertFalse(device.top() instanceof AppActivity);
        // Leaving the game also clears the engine's static instance, not only the activity on top.
        assertNull(AppActivity.getInstance());
    }

    @Test
    public void theArenaButtonStartsSceneFiveWithItsArenaAndEnemy() throws Exception {
        // The new-task flag is needed to start an activity from the application context.
        app.startActivity(new Intent(app, NativeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        device.settle(100);
        device.step("tap 竞技场");
        assertTrue(until(() -> device.top() instanceof AppActivity));
        Intent game = device.top().getIntent();
        assertEquals(5, game.getIntExtra("sceneType", 0));
        JSONObject arena = new JSONObject(game.getStringExtra("sceneData"));
        assertEquals(30, arena.getInt("arenaID"));
        assertEquals(3313, arena.getInt("enemyID"));
        // No session is stored in this test, and the report carries 0 before the scene 5.
        assertTrue(until(() -> GameRoutes.reports.contains("LoadingBegin 0 5")));
    }
}
