/*
 * Fills TaskRoutes' star counts for this week and last week with twelve new users and the test
 * user, then opens the combat screen from the room. The week list's first page of 10 rows, its
 * countdown on the first row, a plain rank row, the page loaded by the "more" footer, the
 * last-week tab and a tap that opens a user's profile are checked in turn. Both maps are cleared
 * first, so only these entries are listed.
 */
package com.brireza.TripleFight.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.ui.atkrecord.ComBatAct;
import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;

import java.time.LocalDate;

import org.junit.Test;

import stub.server.StandInServer;
import stub.server.TaskRoutes;

/** This week's star ranking with its settlement countdown and last week's, page by page; a row opens its user. */
public class RankingsTest extends TasksTestBase {

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The ListView inside the CustomStatusListView with the given id on the top screen.
     */
    ListView list(int id) {
        return ((CustomStatusListView) device.top().findViewById(id)).getExListView();
    }

    @Test
    public void theWeeklyRankingsListPageByPageWithTheCountdownAndOpenTheTappedUser() throws Exception {
        TaskRoutes.thisWeek.clear();
        TaskRoutes.lastWeek.clear();
        StandInServer.User[] others = new StandInServer.User[12];
        for (int i = 0; i < others.length; i++) {
            others[i] = server.newUser();
            others[i].nickname = "玩家" + i;
            // Stars run from 100 down to 89, so others[i] ranks i + 1; the test user's 1 star puts
            // them 13th.
            TaskRoutes.thisWeek.put(others[i].uid, 100 - i);
        }
        TaskRoutes.thisWeek.put(user.uid, 1);
        TaskRoutes.lastWeek.put(others[5].uid, 30);
        TaskRoutes.lastWeek.put(user.uid, 50);
        startInRoom(false);

        device.step("tap activity_combat_ll");
        assertTrue(until(() -> device.top() instanceof ComBatAct));
        ListView week = list(R.id.listview);
        assertTrue(until(() -> items(week).getCount() == 10));
        // Days until settlement from ISO weekday values, Monday 1 to Sunday 7: Monday gives 7,
        // Sunday gives 1.
        String countdown = (8 - LocalDate.now().getDayOfWeek().getValue()) + "天后结算本周排行榜";
        View first = row(week, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.count_down).getVisibility());
        assertEquals(countdown, text(first, R.id.count_down));
        assertEquals("玩家0", text(first, R.id.chatlist_item_nick));
        assertEquals("100", text(first, R.id.star_num));
        // Rank 1 shows an empty rank_number, while rank 4 below shows its number.
        assertEquals("", text(first, R.id.rank_number));
        View fourth = row(week, 3);
        assertEquals(View.GONE, fourth.findViewById(R.id.count_down).getVisibility());
        assertEquals("4", text(fourth, R.id.rank_number));
        // 97 is 100 minus 3, the stars of others[3].
        assertEquals("97", text(fourth, R.id.star_num));

        tapMore(week);
        // The second page adds the other 2 users and the test user: 12 + 1 = 13 rows.
        assertTrue(until(() -> items(week).getCount() == 13));
        assertEquals("小明", text(row(week, 12), R.id.chatlist_item_nick));
        assertEquals("13", text(row(week, 12), R.id.rank_number));

        device.step("tap img_tab2");
        assertEquals(1, ((ViewPager) device.top().findViewById(R.id.viewpager)).getCurrentItem());
        ListView last = list(R.id.pk_refresh_exlist_listview);
        // Last week lists the test user with 50 stars before others[5] with 30.
        assertTrue(until(() -> items(last).getCount() == 2));
        assertEquals("小明", text(row(last, 0), R.id.chatlist_item_nick));
        assertEquals("30", text(row(last, 1), R.id.star_num));
        // last week's list leaves this week's countdown as it was
        assertEquals(countdown, text(row(week, 0), R.id.count_down));

        // A ListView's item positions count its header rows, so adapter row 1 is at headers + 1.
        int headers = last.getHeaderViewsCount();
        last.performItemClick(row(last, 1), headers + 1, 0);
        assertTrue(until(() -> device.top() instanceof CenterActivity));
        // Row 1 is others[5], whose uid the profile screen receives.
        assertEquals(others[5].uid, device.top().getIntent().getLongExtra("uid", -1));
    }
}
