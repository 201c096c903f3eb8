/*
 * Tests app start-up on the simulated device. With no saved user id, the launch screen shows its
 * image and leads to the login screen within four seconds. With a saved uid and sid restored into
 * App, the launch goes on to load that server user's profile.
 */
package com.brireza.TripleFight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.login.LoginGameAct;
import com.brireza.TripleFight.ui.main.LaunchActivity;

import org.junit.Test;

import stub.server.StandInServer;

/** The program's start: App with its modules, the splash, then the login screen or the profile load. */
public class StartTest extends DeviceTestBase {

    @Test
    public void withoutASessionTheSplashLeadsToTheLoginScreen() {
        // The test relies on a device with no stored Uid, and -1 is the read's default meaning
        // none.
        assertTrue(ModuleRegistry.getDataModule().getLong2("Uid", -1L) == -1L);
        device.launch();
        assertTrue(device.top() instanceof LaunchActivity);
        assertEquals(View.VISIBLE, device.top().findViewById(R.id.imgLaunch).getVisibility());
        device.settle(4000);
        assertTrue(device.top() instanceof LoginGameAct);
    }

    @Test
    public void aSavedSessionGoesOnToTheProfileLoad() {
        StandInServer.User user = server.newUser();
        user.nickname = "小明";
        ModuleRegistry.getDataModule().putLong2("Uid", user.uid);
        ModuleRegistry.getDataModule().putString2("Sid", user.sid);
        ((App) app).restoreSession();
        assertTrue(App.loggedIn);

        device.launch();
        device.settle(4000);
        assertEquals("小明", ModuleRegistry.getUserCenterModule().getUserInfo().getNickname());
    }
}
