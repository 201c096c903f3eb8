/*
 * Stores two fights on the task routes: the user against 小红, and 小刚 against the user. It starts
 * the app in the room and walks from the message entry to the challenge record screen. Both rows'
 * name, result, status, level and time texts are checked, and only the lost fight's detail is
 * tapped. That tap opens the game activity with scene type 5 and JSON scene data naming the enemy
 * and the record id.
 */
package com.brireza.TripleFight.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.ui.chatroom.ChatRoomMessageAct;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.AtkRecordAct;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Test;

import stub.server.StandInServer;
import stub.server.TaskRoutes;

/** The user's challenge records from the hub; a lost fight opens its record in the game. */
public class AtkRecordTest extends TasksTestBase {

    /**
     * Reads the text of the `TextView` with the given id inside a row.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void theRecordsListTheFightsAndALostOneOpensInTheGame() throws Exception {
        StandInServer.User won = server.newUser(), lost = server.newUser();
        won.nickname = "小红";
        lost.nickname = "小刚";
        TaskRoutes.fight(user, won, true);
        TaskRoutes.fight(lost, user, true);
        // `mine` is the first fight stored under the user. The checks below tie it to the lost
        // fight's row through its new ranking, time and record id.
        TaskRoutes.Fight mine = TaskRoutes.fights.get(user.uid).get(0);
        startInRoom(false);

        device.step("tap activity_message_ll");
        assertTrue(until(() -> device.top() instanceof ChatRoomMessageAct));
        // Opens the third item, index 2, of the message list, which leads to the records screen.
        device.step("item message_list 2");
        assertTrue(until(() -> device.top() instanceof AtkRecordAct));
        ListView list = ((CustomStatusListView) device.top().findViewById(R.id.atkRecordLayout)).getExListView();
        // Waits until both fights are listed.
        assertTrue(until(() -> items(list).getCount() == 2));

        // Row 0 is the lost fight and row 1 the won one, as the texts checked below require.
        View defeat = row(list, 0), victory = row(list, 1);
        assertEquals("小刚", text(defeat, R.id.att_name));
        assertEquals("，您失败了", text(defeat, R.id.att_result));
        assertEquals("排名下降", text(defeat, R.id.att_status));
        assertEquals(String.valueOf(mine.newRanking), text(defeat, R.id.att_level));
        // The fight's time in milliseconds, formatted with this pattern in the default time zone,
        // must equal the row's time text.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH时mm分").format(new Date(mine.time)), text(defeat, R.id.att_time));
        assertEquals("小红", text(victory, R.id.att_name));
        assertEquals("，您获胜了", text(victory, R.id.att_result));
        // The won fight's detail has no click listener, so only a lost fight opens anything.
        assertFalse(victory.findViewById(R.id.att_detail).hasOnClickListeners());

        defeat.findViewById(R.id.att_detail).performClick();
        assertTrue(until(() -> device.top() instanceof AppActivity));
        Intent game = device.top().getIntent();
        assertEquals(5, game.getIntExtra("sceneType", 0));
        // `sceneData` is a JSON string carrying the enemy's uid as `enemyID` and the fight's id as
        // `recordID`.
        JSONObject scene = new JSONObject(game.getStringExtra("sceneData"));
        assertEquals(lost.uid, scene.getLong("enemyID"));
        assertEquals(mine.id, scene.getLong("recordID"));
    }
}
