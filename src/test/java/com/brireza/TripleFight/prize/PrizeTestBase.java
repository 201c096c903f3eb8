package com.brireza.TripleFight.prize;

import com.brireza.TripleFight.DeviceTestBase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.MyPrizeAct;
import com.brireza.TripleFight.ui.personalcenter.myEvent.NewHandGuideAct;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

/** The phone with a new user logged in (a saved session, then the start to the chat room). */
public abstract class PrizeTestBase extends DeviceTestBase {

    StandInServer.User user;

    @Before
    public void setUpDevice() {
        ShadowToast.reset();
    }

    /** A new user (unless the test made one) logged in from the start: the app lands in the chat room. */
    void login() throws Exception {
        if (user == null) user = server.newUser();
        user.nickname = "小明";
        ModuleRegistry.getDataModule().putLong2("Uid", user.uid);
        ModuleRegistry.getDataModule().putString2("Sid", user.sid);
        ((App) app).restoreSession();
        device.launch();
        // a new user is shown the guide once, over the chat room
        if (!until(() -> device.top() instanceof ChatRoomActivity || device.top() instanceof NewHandGuideAct)) throw new AssertionError("no chat room");
        device.settle(300);
        if (device.top() instanceof NewHandGuideAct) device.step("back");
        if (!until(() -> device.top() instanceof ChatRoomActivity)) throw new AssertionError("no chat room: " + device.top());
    }

    /** Lets the device run until the condition holds, at most 15 s; says whether it holds. */
    boolean until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                device.out = System.out;
                device.print();
                return false;
            }
            device.settle(50);
        }
        return true;
    }

    /** A step of the start's command language, then time for the app to answer. */
    void step(String line) throws Exception {
        device.step(line);
        device.settle(100);
    }

    /** From the chat room through the message hub to the prize list, answered (rows, empty or error). */
    void openPrizes() throws Exception {
        step("tap activity_message_ll");
        step("item message_list 3");
        if (!until(() -> device.top() instanceof MyPrizeAct && (prizeList().isShown() && prizeList().getChildCount() > 2
                || device.top().findViewById(R.id.custom_status_empty_layout).isShown()
                || device.top().findViewById(R.id.custom_status_error_layout).isShown()))) throw new AssertionError("no prize list");
    }

    ListView prizeList() {
        return (ListView) device.top().findViewById(R.id.custom_status_exlistview);
    }

    /** The view with this id in the row at pos of the list (rows below its headers). */
    View row(ListView list, int pos, int id) {
        View row = list.getChildAt(pos + list.getHeaderViewsCount());
        return id == 0 ? row : row.findViewById(id);
    }

    /** A tap on what the user sees: the view, or the nearest enclosing one that takes taps. */
    static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The text of the shown view with this id (in the dialog on top, else the screen); "" when none is shown. */
    String text(int id) {
        try {
            return ((TextView) device.find(device.top().getResources().getResourceEntryName(id))).getText().toString();
        } catch (IllegalArgumentException none) {
            return "";
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
