/*
 * Sends system notices over IM as JSON from uid 1. It checks that notices with saveFlag 1 are
 * stored in NotifyDb, and that the list screen opened from a dialog notice's button shows ten of
 * them, highest id first. A second test fills NotifyDb directly and checks that queryPage returns
 * ten rows per page.
 */
package com.brireza.TripleFight.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.db.notify.NotifyBean;
import com.brireza.TripleFight.db.notify.NotifyDb;
import com.brireza.TripleFight.module.j.message.NotifyMessage;
import com.brireza.TripleFight.ui.chat.sysnotify.SystemNotifyAct;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ImRoutes;

/** System notices from the server are kept and listed newest first, ten a page. */
public class SystemNoticeTest extends ImTestBase {

    /** A system notice as the server sends it over IM (from the system user 1). */
    void notice(int id, int showType, String cmd) throws Exception {
        // The title and content carry the id, so each stored row can be matched back to its
        // notice; the button's cmd runs when tapped.
        JSONObject n = new JSONObject().put("id", id).put("title", "通知" + id).put("content", "内容" + id).put("showType", showType)
                .put("saveFlag", 1).put("buts", new JSONArray().put(new JSONObject().put("key", "去看看").put("cmd", cmd).put("data", "")));
        ImRoutes.send(user.uid, 1, "", new JSONObject().put("type", "sys_notice").put("sys_notify", n.toString()).toString());
    }

    /**
     * Parses the stored notice JSON back into a NotifyMessage to read its title.
     */
    static String title(Object bean) {
        NotifyMessage m = new NotifyMessage();
        m.parseJson(((NotifyBean) bean).getSysNotify());
        return m.getTitle();
    }

    @Test
    public void noticesAreKeptAndTheListShowsTheNewestTen() throws Exception {
        startLoggedIn();
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity && ImRoutes.online(user.uid)));
        device.settle(1500);
        // These use showType 0 and an empty cmd. The wait below only checks that all twelve were
        // stored.
        for (int id = 1; id <= 12; id++) notice(id, 0, "");
        assertTrue(until(() -> NotifyDb.getInstance().getCount() == 12));
        // a notice shown as a dialog, whose button opens the list
        notice(13, 8, "cmd_open_sysnotifylist");
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        device.find("通知13");
        device.step("tap 去看看");
        assertTrue(until(() -> device.top() instanceof SystemNotifyAct));
        ListView list = device.top().findViewById(R.id.sys_notify_list);
        // Thirteen notices are stored but the page shows 10, from 通知13 at the top down to 通知4 at
        // the bottom.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("通知13", title(list.getAdapter().getItem(0)));
        assertEquals("通知4", title(list.getAdapter().getItem(9)));
        device.find("内容13");
    }

    @Test
    public void aPageHoldsTenNoticesFromItsOwnOffset() {
        // No app start here: the rows go straight into NotifyDb with ids 1 to 23.
        for (int id = 1; id <= 23; id++) {
            NotifyBean b = new NotifyBean();
            b.fill(id, "{\"id\":" + id + "}", 1, 1, String.valueOf(id));
            NotifyDb.getInstance().insert2(b);
        }
        List<?> first = NotifyDb.getInstance().queryPage(0), second = NotifyDb.getInstance().queryPage(1), third = NotifyDb.getInstance().queryPage(2);
        // The pages hold ids 23 to 14, then 13 to 4, then the remaining 3, so only the third page
        // is short.
        assertEquals(10, first.size());
        assertEquals(23, ((NotifyBean) first.get(0)).getId());
        assertEquals(13, ((NotifyBean) second.get(0)).getId());
        assertEquals(4, ((NotifyBean) second.get(9)).getId());
        assertEquals(3, third.size());
    }
}
