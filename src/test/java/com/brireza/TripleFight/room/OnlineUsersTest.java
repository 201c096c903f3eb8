/*
 * Fills the room with 21 other users, opens the chat room's sliding menu and checks its paged user
 * list: 20 users at first, then all 22 after the footer loads the next page. One user is put in a
 * game room; that user's row must have an enabled gift button. The avatar opens `CenterActivity`
 * with that uid, and the gift tap sets the game bridge's scene type to 1. `users` and `row` read
 * the list's adapter directly.
 */
package com.brireza.TripleFight.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brireza.TripleFight.GameBridge;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.module.baseui.ExListView;
import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import stub.server.RoomRoutes;
import stub.server.StandInServer;

/** The sliding menu lists the room's online users page by page; avatar and game buttons. */
public class OnlineUsersTest extends RoomTestBase {

    @Test
    public void theMenuListsTheRoomsUsers() throws Exception {
        List<StandInServer.User> others = new ArrayList<>();
        // 21 others plus the logged-in user make 22, more than the first page of 20, so a second
        // page is needed.
        for (int i = 0; i < 21; i++) {
            StandInServer.User u = server.newUser();
            u.nickname = "玩家" + u.uid;
            post(u, "s/room/JoinRoom", new JSONObject().put("tag", "1"));
            others.add(u);
        }
        StandInServer.User player = others.get(20);
        // Maps the last user to game room 77; the checks below expect this user's gift button to
        // be enabled.
        RoomRoutes.gameRooms.put(player.uid, 77L);
        enterRoom();

        ((ChatRoomActivity) device.top()).getSlidingMenu().showMenu();
        ExListView list = ((CustomStatusListView) device.find("chat_status_list")).getExListView();
        assertTrue(until(() -> users(list).size() == 20));
        // the footer loads the next page: the room holds 22 users, 21 others and me
        list.startLoadMore();
        assertTrue(until(() -> users(list).size() == 22));
        assertTrue(users(list).contains("小明"));

        // Nicknames are built from each uid, so `indexOf` finds this user's row alone.
        int at = users(list).indexOf(player.nickname);
        assertTrue(at >= 0);
        View row = row(list, at);
        assertTrue(row.findViewById(R.id.gift).isEnabled());
        row.findViewById(R.id.avatar).performClick();
        assertTrue(until(() -> device.top() instanceof CenterActivity));
        assertEquals(player.uid, device.top().getIntent().getLongExtra("uid", 0));

        // A fresh row is built from the adapter after leaving for `CenterActivity`, rather than
        // reusing the earlier view.
        row(list, at).findViewById(R.id.gift).performClick();
        assertEquals(1, GameBridge.getInstance().getSceneType());
    }

    /**
     * Collects only `UserProfile` items, skipping any other adapter items; a missing adapter gives
     * an empty list.
     */
    static List<String> users(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) if (a.getItem(i) instanceof UserProfile) names.add(((UserProfile) a.getItem(i)).getNickname());
        return names;
    }

    /**
     * i counts users as `users` returns them. Adding the header count maps it to the list
     * adapter's position, for example one header and i = 3 gives position 4. A null convert view
     * makes the adapter build a new row.
     */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }
}
