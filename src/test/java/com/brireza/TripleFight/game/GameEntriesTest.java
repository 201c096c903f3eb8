package com.brireza.TripleFight.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brireza.TripleFight.callback.GameSdk;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Test;

import stub.server.StandInServer;

/** The app's game entries (room header, open_game_* commands) reach the game with their values. */
public class GameEntriesTest extends GameTestBase {

    @Test
    public void theRoomHeaderAndTheCompetitionCommandEnterTheGameAsTheUser() throws Exception {
        StandInServer.User user = StandInServer.get().newUser();
        user.nickname = "小明";
        ModuleRegistry.getDataModule().putLong2("Uid", user.uid);
        ModuleRegistry.getDataModule().putString2("Sid", user.sid);
        // The key includes the uid, so it can only be written after the user exists; marking the
        // guide as seen lets the rank tap go straight to the game.
        ModuleRegistry.getDataModule().putString2(user.uid + "gameGuid", "guidOver");  // the guide was seen
        ((App) app).restoreSession();
        device.launch();
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity));

        device.step("tap rank");
        assertTrue(until(() -> device.top() instanceof AppActivity));
        Intent game = device.top().getIntent();
        assertEquals(user.uid, game.getLongExtra("uid", 0));
        assertEquals(user.sid, game.getStringExtra("sid"));
        assertEquals(2, game.getIntExtra("sceneType", 0));

        GameSdk.getInstance().exitGame();
        // The exit must land back in the chat room before the command is sent, so the next engine
        // activity comes from the command alone.
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity));
        ModuleRegistry.getMediaModule().handleCommand("open_game_competition", "{\"competition_id\":7}", 0L, false);
        assertTrue(until(() -> device.top() instanceof AppActivity));
        game = device.top().getIntent();
        assertEquals(1, game.getIntExtra("sceneType", 0));
        // The competition id from the command's JSON reaches the game's scene data unchanged.
        assertEquals(7, new JSONObject(game.getStringExtra("sceneData")).getLong("competition_id"));
    }
}
