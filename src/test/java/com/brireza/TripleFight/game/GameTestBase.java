package com.brireza.TripleFight.game;

import com.brireza.TripleFight.DeviceTestBase;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Before;

import stub.server.GameRoutes;

/** The phone and the stand-in server's game part, put back to a known start for each test. */
public abstract class GameTestBase extends DeviceTestBase {

    @Before
    public void setUpDevice() {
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
