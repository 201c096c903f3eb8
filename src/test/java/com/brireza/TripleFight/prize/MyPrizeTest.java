/*
 * Tests for the prize list: ten rows per page, a footer that loads the next page and then folds
 * away, the empty state, and the retry view. Prizes are seeded through PrizeRoutes and opened with
 * openPrizes. rows counts data rows only, so every size check ignores the list's header and footer
 * views.
 */
package com.brireza.TripleFight.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.MyPrizeAct;

import org.junit.Test;

import stub.server.PrizeRoutes;
import stub.server.StandInServer;

/** My prizes, page by page, with the empty state and the retry view. */
public class MyPrizeTest extends PrizeTestBase {

    /**
     * The adapter's count includes header and footer views, so they are subtracted; for example,
     * 10 prizes with one header and one footer give 12 − 1 − 1 = 10.
     */
    int rows() {
        ListView l = prizeList();
        return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    @Test
    public void thePrizesAreListedTenAPageAndTheFooterLoadsTheNext() throws Exception {
        login();
        // i % 3 makes the types cycle through 3, 4, 2 (i = 1 gives 3, i = 2 gives 4, i = 3 gives
        // 2), and the names and sources run from 1 to 12.
        for (int i = 1; i <= 12; i++) PrizeRoutes.give(user, 2 + i % 3, "奖品" + i, "活动" + i);
        openPrizes();
        // Twelve prizes exist, but only the first page of ten is shown.
        assertEquals(10, rows());
        // the newest first: name, where it came from, the day, the unclaimed state
        assertEquals("奖品12", ((TextView) row(prizeList(), 0, R.id.pi_subtitle)).getText().toString());
        assertEquals("活动12", ((TextView) row(prizeList(), 0, R.id.pi_title)).getText().toString());
        // The date must have a four-digit year and a two-digit month and day, each followed by its
        // unit character.
        assertTrue(((TextView) row(prizeList(), 0, R.id.pi_date)).getText().toString().matches("\\d{4}年\\d{2}月\\d{2}日"));
        // The status icon is identified by the drawable resource it was created from.
        assertEquals(R.drawable.icon_goods_zero, shadowOf(((ImageView) row(prizeList(), 0, R.id.pi_status)).getDrawable()).getCreatedFromResId());

        // scrolled to the end, the footer offers more
        prizeList().setSelection(prizeList().getAdapter().getCount() - 1);
        device.settle(100);
        tap(device.find("查看更多"));
        // The next page brings the two remaining prizes, giving 12 rows.
        assertTrue(until(() -> rows() == 12));
        // The item at the header count plus 11 is the twelfth data row, which is the oldest prize.
        assertEquals("奖品1", ((com.brireza.TripleFight.module.record.RecordItem) prizeList().getAdapter().getItem(prizeList().getHeaderViewsCount() + 11)).getName());
        // no page after the last: the footer folds away and takes no taps
        View footer = device.top().findViewById(R.id.xlistview_footer_content);
        // A footer with zero height and no click listener on its parent means nothing is left to
        // load.
        assertEquals(0, footer.getLayoutParams().height);
        assertTrue(!((View) footer.getParent()).hasOnClickListeners());
    }

    @Test
    public void theAwardCommandOpensThemAndNoPrizesShowTheEmptyStateAndAServerErrorTheRetryView() throws Exception {
        login();
        // The media module's command opens the list straight away; no prize was given, so the
        // empty layout is expected.
        ModuleRegistry.getMediaModule().handleCommand("open_receive_award", "", 0L, false);
        assertTrue(until(() -> device.top() instanceof MyPrizeAct && device.top().findViewById(R.id.custom_status_empty_layout).isShown()));
        // The empty text starts with the nickname that login set.
        assertTrue(text(R.id.custom_status_empty_text).contains("小明\n您还没有获得任何奖品"));
        step("back");
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity));

        // the session is refused while the list is asked for
        StandInServer.get().users.remove(user.uid);
        openPrizes();
        assertTrue(until(() -> device.top().findViewById(R.id.custom_status_error_layout).isShown()));
        // The user is restored and given a prize, so the retry that follows returns exactly one
        // row.
        StandInServer.get().users.put(user.uid, user);
        PrizeRoutes.give(user, 2, "蓝牙耳机", "周赛");
        step("tap 点击刷新");
        assertTrue(until(() -> prizeList().isShown() && rows() == 1));
    }
}
