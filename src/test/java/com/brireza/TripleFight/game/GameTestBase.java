package com.brireza.TripleFight.game;

import android.app.Application;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.device.Device;
import stub.server.GameRoutes;

/** The phone and the stand-in server's game part, put back to a known start for each test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Device.StartApp.class)
public abstract class GameTestBase {

    Device device;
    Application app;

    @Before
    public void setUpDevice() {
        device = new Device();
        device.out = new PrintStream(OutputStream.nullOutputStream());
        app = RuntimeEnvironment.getApplication();
        GameRoutes.libVersion = 1;
        GameRoutes.resVersion = 1;
        GameRoutes.reports.clear();
        GameRoutes.resources.put("res/main.js", "tf.global.start();");
    }

    /** Lets the device run until the condition holds, at most 15 s; says whether it holds. */
    boolean until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) return false;
            device.settle(50);
        }
        return true;
    }

    static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }
}
