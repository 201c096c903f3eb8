package com.brireza.TripleFight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.login.LoginGameAct;
import com.brireza.TripleFight.ui.main.LaunchActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.device.Device;
import stub.server.StandInServer;

/** The program's start: App with its modules, the splash, then the login screen or the profile load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Device.StartApp.class)
public class StartTest {

    Device device;

    @Before
    public void setUp() {
        device = new Device();
        device.out = new PrintStream(OutputStream.nullOutputStream());
    }

    @Test
    public void withoutASessionTheSplashLeadsToTheLoginScreen() {
        assertTrue(ModuleRegistry.getDataModule().getLong2("Uid", -1L) == -1L);
        device.launch();
        assertTrue(device.top() instanceof LaunchActivity);
        assertEquals(View.VISIBLE, device.top().findViewById(R.id.imgLaunch).getVisibility());
        device.settle(4000);
        assertTrue(device.top() instanceof LoginGameAct);
    }

    @Test
    public void aSavedSessionGoesOnToTheProfileLoad() {
        StandInServer.User user = StandInServer.get().newUser();
        user.nickname = "小明";
        ModuleRegistry.getDataModule().putLong2("Uid", user.uid);
        ModuleRegistry.getDataModule().putString2("Sid", user.sid);
        ((App) RuntimeEnvironment.getApplication()).restoreSession();
        assertTrue(App.loggedIn);

        device.launch();
        device.settle(4000);
        assertEquals("小明", ModuleRegistry.getUserCenterModule().getUserInfo().getNickname());
    }
}
