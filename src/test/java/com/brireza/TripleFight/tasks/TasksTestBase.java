package com.brireza.TripleFight.tasks;

import com.brireza.TripleFight.DeviceTestBase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.personalcenter.myEvent.NewHandGuideAct;

import java.util.function.BooleanSupplier;

import org.junit.Before;

import stub.server.StandInServer;

/** The phone and the stand-in server, with a new user whose session is saved on the phone. */
public abstract class TasksTestBase extends DeviceTestBase {

    StandInServer.User user;

    @Before
    public void setUpDevice() {
        user = server.newUser();
        user.nickname = "小明";
    }

    /** The saved session of user (the first-run guide seen unless guide), then the start up to the room. */
    void startInRoom(boolean guide) {
        ModuleRegistry.getDataModule().putLong2("Uid", user.uid);
        ModuleRegistry.getDataModule().putString2("Sid", user.sid);
        if (!guide) ModuleRegistry.getDataModule().putString2(user.uid + "gameGuid", "guidOver");
        ((App) app).restoreSession();
        device.launch();
        if (!until(() -> device.top() instanceof ChatRoomActivity || guide && device.top() instanceof NewHandGuideAct)) throw new AssertionError("not in the room: " + device.top());
    }

    /** Lets the device run until the condition holds, at most 15 s; says whether it holds. */
    boolean until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) return false;
            device.settle(50);
        }
        return true;
    }

    /** The list's own adapter (without its header rows). */
    static ListAdapter items(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** A finger scrolling the list to its top, pulling it down and letting go; the screen is drawn as it moves. */
    void pullDown(ListView list) {
        list.setSelection(0);
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 60; y <= 610; y += 50) {
            list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
            device.settle(0);
        }
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 610, 0));
    }

    /** A tap on the list's "more" footer. */
    static void tapMore(ListView list) {
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    /** Row i of the list's own adapter, as the list draws it. */
    static View row(ListView list, int i) {
        return items(list).getView(i, null, list);
    }
}
