/*
 * Drives connectivity changes through a shadow ConnectivityManager. It checks that the app posts
 * MT_Sys_Net when a network connects while the app runs, and that the MsgView module's private
 * preloader is set only while the active network is Wi-Fi.
 */
package com.brireza.TripleFight.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.MessageType;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The network coming back while the app runs is posted; the smiley images update on Wi-Fi only. */
public class NetChangeTest extends ImTestBase {

    /** The OS's part: the network changes and CONNECTIVITY_CHANGE is broadcast. */
    void network(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the detailed state and the plain state follow the connected flag; the subtype is 0
        // and the network is marked available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The 300 ms give the receiver time to post, and to start or drop the preloader, before
        // the asserts run.
        device.settle(300);
    }

    /**
     * Reads the private preloader field by reflection; null means no smiley update is running.
     */
    Object smileyUpdate() throws Exception {
        java.lang.reflect.Field f = ModuleRegistry.getMsgViewModule().getClass().getDeclaredField("preloader");
        f.setAccessible(true);
        return f.get(ModuleRegistry.getMsgViewModule());
    }

    @Test
    public void theNetworkComingBackIsPostedAndWifiStartsTheSmileyUpdate() throws Exception {
        AtomicInteger posted = new AtomicInteger();
        startLoggedIn();
        until(() -> device.top() instanceof ChatRoomActivity);
        EventBus.getInstance().register(MessageType.MT_Sys_Net, (type, data) -> posted.incrementAndGet());
        // Losing the network posts nothing. Mobile connecting posts once but starts no update.
        network(ConnectivityManager.TYPE_MOBILE, false);
        assertEquals(0, posted.get());
        assertNull(smileyUpdate());
        network(ConnectivityManager.TYPE_MOBILE, true);
        assertEquals(1, posted.get());
        assertNull(smileyUpdate());
        // Only Wi-Fi sets the preloader, and switching back to mobile in the next step sets it to
        // null again.
        network(ConnectivityManager.TYPE_WIFI, true);
        assertEquals(2, posted.get());
        assertNotNull(smileyUpdate());
        network(ConnectivityManager.TYPE_MOBILE, true);
        assertNull(smileyUpdate());
    }

    @Test
    public void beforeTheAppRunsNothingIsPosted() throws Exception {
        AtomicInteger posted = new AtomicInteger();
        // There is no startLoggedIn here, so the app has not run, and the same Wi-Fi broadcast
        // must post nothing.
        EventBus.getInstance().register(MessageType.MT_Sys_Net, (type, data) -> posted.incrementAndGet());
        network(ConnectivityManager.TYPE_WIFI, true);
        assertEquals(0, posted.get());
    }
}
