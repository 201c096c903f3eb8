package com.brireza.TripleFight.im;

import com.brireza.TripleFight.DeviceTestBase;
import com.brireza.TripleFight.modules.ModuleRegistry;

import java.util.function.BooleanSupplier;

import org.junit.Before;

import stub.server.StandInServer;

/** The phone and the stand-in server, with a new user whose session is saved on the phone. */
public abstract class ImTestBase extends DeviceTestBase {

    StandInServer.User user;

    @Before
    public void setUpDevice() {
        user = server.newUser();
        user.nickname = "小明";
    }

    /** The process starts with user's saved session (App and its modules); the launcher then starts the app. */
    void startLoggedIn(Runnable beforeLaunch) {
        startProcess();
        beforeLaunch.run();
        device.launch();
    }

    /** The process starts with user's saved session. */
    void startProcess() {
        ModuleRegistry.getDataModule().putLong2("Uid", user.uid);
        ModuleRegistry.getDataModule().putString2("Sid", user.sid);
        // a returning user: the new-hand guide was seen
        ModuleRegistry.getDataModule().putString2(user.uid + "gameGuid", "guidOver");
        app.onCreate();
    }

    void startLoggedIn() {
        startLoggedIn(() -> { });
    }

    /** Lets the device run until the condition holds, at most 30 s; says whether it holds. */
    boolean until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) return false;
            device.settle(50);
        }
        return true;
    }
}
