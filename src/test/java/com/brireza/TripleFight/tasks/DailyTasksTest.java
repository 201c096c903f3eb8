/*
 * Walks from the hub's message list to the daily-task screen and checks its rows against the task
 * list and the per-user done sets in TaskRoutes. openTasks starts in the room with the guide
 * marked as seen, opens the first message entry and waits until the list holds one row per task;
 * both tests begin there. One test taps the share task's button, checks the server's record and
 * the user's diamonds, then checks the redrawn row. The other adds a task for the boundary id
 * 100000, shares it, and opens the task with id 100002 in its profile screen.
 */
package com.brireza.TripleFight.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.ui.Message.daystask.DaysTaskAct;
import com.brireza.TripleFight.ui.chatroom.ChatRoomMessageAct;
import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;
import com.brireza.TripleFight.ui.personalcenter.myset.AlbumActivity;

import java.util.Set;

import org.junit.Test;

import stub.server.TaskRoutes;

/** The daily tasks from the hub; a share task is reported done and rewarded, a profile task opens its row. */
public class DailyTasksTest extends TasksTestBase {

    /**
     * Each wait lasts at most 15 s, and a screen or count that never arrives fails the test. The
     * row count is compared with TaskRoutes.tasks.size(), so a task added before the call must
     * show too.
     */
    ListView openTasks() throws Exception {
        startInRoom(false);
        device.step("tap activity_message_ll");
        assertTrue(until(() -> device.top() instanceof ChatRoomMessageAct));
        device.step("item message_list 0");
        assertTrue(until(() -> device.top() instanceof DaysTaskAct));
        // The screen's ListView sits inside a CustomStatusListView; items and row read this inner
        // list.
        ListView list = ((CustomStatusListView) device.top().findViewById(R.id.pull_refresh_exlist_listview)).getExListView();
        assertTrue(until(() -> items(list).getCount() == TaskRoutes.tasks.size()));
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aShareTaskIsReportedDoneAndShowsItsReward() throws Exception {
        ListView list = openTasks();
        View share = row(list, 0);
        assertEquals("分享到朋友圈  (0/1)", text(share, R.id.small_title_label));
        assertEquals("分享游戏到朋友圈，奖励10钻石", text(share, R.id.small_info_label));
        assertEquals("朋友圈分享", text(share, R.id.takecoin_btn));

        share.findViewById(R.id.takecoin_btn).performClick();
        // getOrDefault with an empty set lets the wait keep polling while the user has no done
        // entry yet.
        assertTrue(until(() -> TaskRoutes.done.getOrDefault(user.uid, Set.of()).contains(1)));
        assertEquals(10, user.diamond);
        // The row is built again on each poll, because the view held in share was drawn before the
        // list refreshed.
        assertTrue(until(() -> device.top() instanceof DaysTaskAct && text(row(list, 0), R.id.takecoin_btn).equals("已完成")));
        assertEquals("分享到朋友圈  (1/1)", text(row(list, 0), R.id.small_title_label));
        assertFalse(row(list, 0).findViewById(R.id.takecoin_btn).isClickable());
    }

    @Test
    public void idsUpTo100000ShareAndLargerIdsOpenTheirProfileRow() throws Exception {
        // Id 100000 is the largest id the test name counts as a share task; the task is appended,
        // so its row is the last one.
        TaskRoutes.Task weibo = new TaskRoutes.Task();
        weibo.id = 100000;
        weibo.name = "分享到微博";
        weibo.shareType = 12;
        weibo.buttonDesc = "去分享";
        TaskRoutes.tasks.add(weibo);
        try {
            ListView list = openTasks();
            View last = row(list, TaskRoutes.tasks.size() - 1);
            assertEquals("去分享", text(last, R.id.takecoin_btn));
            last.findViewById(R.id.takecoin_btn).performClick();
            assertTrue(until(() -> TaskRoutes.done.getOrDefault(user.uid, Set.of()).contains(100000)));
            assertTrue(until(() -> device.top() instanceof DaysTaskAct));

            // Position of the task with id 100002 in the shared list; get() throws if no such task
            // is there.
            View photo = row(list, TaskRoutes.tasks.indexOf(TaskRoutes.tasks.stream().filter(t -> t.id == 100002).findFirst().get()));
            assertEquals("立即完成", text(photo, R.id.takecoin_btn));
            photo.findViewById(R.id.takecoin_btn).performClick();
            assertTrue(until(() -> device.top() instanceof CenterActivity));
            // -1 is returned when the intent carries no taskId.
            assertEquals(100002, device.top().getIntent().getIntExtra("taskId", -1));
            assertTrue(until(() -> device.top() instanceof AlbumActivity));
        } finally {
            // The task list is static and shared by every test, so the added task is removed even
            // when an assertion fails.
            TaskRoutes.tasks.remove(weibo);
        }
    }
}
