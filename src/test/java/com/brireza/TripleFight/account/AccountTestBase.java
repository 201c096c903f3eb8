package com.brireza.TripleFight.account;

import com.brireza.TripleFight.DeviceTestBase;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.juxin.mumu.bean.utils.EncryptUtils;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

/** The phone and the stand-in server, put back to a known start for each test. */
public abstract class AccountTestBase extends DeviceTestBase {

    @Before
    public void setUpDevice() {
        // this phone is not yet known to the server
        String equipId = ModuleRegistry.getSettingsModule().getEquipId();
        server.users.values().removeIf(u -> equipId.equals(u.openId));
    }

    /** Lets the device run until the condition holds, at most 15 s; says whether it holds. */
    boolean until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) return false;
            device.settle(50);
        }
        return true;
    }

    void waitFor(Class<?> screen) {
        assertTrue("waiting for " + screen.getSimpleName() + ", on " + device.top(), until(() -> screen.isInstance(device.top())));
    }

    /** The chat room is open (on a user's first visit it opens its new-hand guide over itself). */
    void waitForChatRoom() {
        assertTrue("waiting for the chat room, on " + device.top(), until(() -> device.top() instanceof com.brireza.TripleFight.ui.chatroom.ChatRoomActivity
                || device.top() instanceof com.brireza.TripleFight.ui.personalcenter.myEvent.NewHandGuideAct));
    }

    void step(String line) throws Exception {
        device.step(line);
        device.settle(100);
    }

    /** The start up to the login screen. */
    void startToLogin() {
        device.launch();
        waitFor(com.brireza.TripleFight.ui.login.LoginGameAct.class);
    }

    /** A user who registered with a phone and password. */
    StandInServer.User phoneUser(String phone, String password, String nickname) {
        for (StandInServer.User u : server.users.values()) if (phone.equals(u.phone)) u.phone = "";
        StandInServer.User u = server.newUser();
        u.phone = phone;
        u.password = EncryptUtils.encrypt(password);
        u.nickname = nickname;
        return u;
    }

    /** Counts the calls the server gets on path from now on. */
    java.util.concurrent.atomic.AtomicInteger count(String path) throws ReflectiveOperationException {
        StandInServer.Route route = route(path);
        java.util.concurrent.atomic.AtomicInteger n = new java.util.concurrent.atomic.AtomicInteger();
        server.route(path, r -> {
            n.incrementAndGet();
            return route.handle(r);
        });
        return n;
    }

    /** The server answers path ms late (a slower network) until the returned handle is closed. */
    AutoCloseable slow(String path, long ms) throws ReflectiveOperationException {
        StandInServer.Route route = route(path);
        server.route(path, r -> {
            Thread.sleep(ms);
            return route.handle(r);
        });
        return () -> server.route(path, route);
    }

    String text(String view) {
        return ((TextView) device.find(view)).getText().toString();
    }

    boolean toastSays(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    boolean dialogShowing() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    boolean shown(String view) {
        try {
            return device.find(view).getVisibility() == View.VISIBLE;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
