/*
 * Feeds command verbs to the media module's handleCommand and checks which activity each one
 * starts, read from Robolectric's record of started intents without creating the screens. The game
 * verbs all go through LoadGameActivity and set GameBridge's scene type: exploration 2, shop 3,
 * pet 4, competition 1. The second test sends a command through LaunchActivity's cmdData extra in
 * a fresh process, and the command runs once startup reaches the system notice list.
 */
package com.brireza.TripleFight.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brireza.TripleFight.GameBridge;
import com.brireza.TripleFight.LoadGameActivity;
import com.brireza.TripleFight.module.baseui.CommonWebActivity;
import com.brireza.TripleFight.module.j.message.CmdData;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.Message.daystask.DaysTaskAct;
import com.brireza.TripleFight.ui.chat.activity.ActCenterDetailsAct;
import com.brireza.TripleFight.ui.chat.activity.ActivityCenterAct;
import com.brireza.TripleFight.ui.chat.sysnotify.SystemNotifyAct;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.chatroom.item.AllBroadcastActivity;
import com.brireza.TripleFight.ui.main.LaunchActivity;
import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.AtkRecordAct;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.MyPrizeAct;
import com.brireza.TripleFight.ui.personalcenter.myEvent.MyEventActivity;
import com.brireza.TripleFight.ui.personalcenter.myset.UsersNoticeSetAct;

import org.junit.Test;

/** The command verbs of notices and pushes, each opening its screen; a command waits for the start. */
public class CommandTest extends ImTestBase {

    /** The screen the command opens (the activity it starts, not yet created). */
    Intent run(String cmd, String data) {
        // Drains intents recorded by earlier steps so the next one returned comes from this
        // command; the loop body is empty on purpose.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        ModuleRegistry.getMediaModule().handleCommand(cmd, data, 0, false);
        // null if the command started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    void opens(Class<?> screen, String cmd, String data) {
        Intent i = run(cmd, data);
        assertNotNull(cmd, i);
        // The verb is passed as the failure message, so a wrong screen names the command that
        // opened it.
        assertEquals(cmd, screen.getName(), i.getComponent().getClassName());
    }

    @Test
    public void eachVerbOpensItsScreen() {
        startLoggedIn();
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity));
        opens(ChatRoomActivity.class, "cmd_open_chatlist", "");
        // The chat-list verb also passes tag 2 to the chat room.
        assertEquals(2, run("cmd_open_chatlist", "").getIntExtra("tag", 0));
        opens(CommonWebActivity.class, "cmd_open_web", "{\"url\":\"http://127.0.0.1/a.html\"}");
        opens(ActCenterDetailsAct.class, "cmd_open_act", "{\"id\":5}");
        opens(ActivityCenterAct.class, "cmd_open_actlist", "");
        opens(SystemNotifyAct.class, "cmd_open_sysnotifylist", "");
        opens(UsersNoticeSetAct.class, "cmd_open_myset", "");
        opens(CenterActivity.class, "cmd_user_info", "");
        opens(MyEventActivity.class, "open_myevent", "");
        opens(AllBroadcastActivity.class, "open_all_broadcast", "");
        opens(ChatRoomActivity.class, "open_chatroom", "");
        opens(MyPrizeAct.class, "open_receive_award", "");
        opens(DaysTaskAct.class, "open_everyday_task", "");
        opens(AtkRecordAct.class, "open_challenge_record", "");
        opens(LoadGameActivity.class, "open_game_exploration", "");
        // The scene type is read right after each game verb, before the next verb changes it.
        assertEquals(2, GameBridge.getInstance().getSceneType());
        opens(LoadGameActivity.class, "open_game_shop", "");
        assertEquals(3, GameBridge.getInstance().getSceneType());
        opens(LoadGameActivity.class, "open_game_pet", "");
        assertEquals(4, GameBridge.getInstance().getSceneType());
        opens(LoadGameActivity.class, "open_game_competition", "{\"competition_id\":0}");
        assertEquals(1, GameBridge.getInstance().getSceneType());
    }

    @Test
    public void aCommandTappedWhileTheAppIsNotRunningRunsAfterTheStart() {
        // the process starts with a saved session; the status-bar notice's intent opens the launcher with its command
        startProcess();
        app.startActivity(new Intent(app, LaunchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("cmdData", new CmdData("cmd_open_sysnotifylist", "", 0)));
        assertTrue(until(() -> device.top() instanceof SystemNotifyAct));
    }
}
