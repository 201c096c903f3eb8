package com.brireza.TripleFight;

import android.app.Application;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.device.Device;
import stub.server.StandInServer;

/** The phone (silent) running the app's own App, and the stand-in server, for the tests of every area. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Device.StartApp.class)
public abstract class DeviceTestBase {

    protected Device device;
    protected Application app;
    protected StandInServer server;

    @Before
    public void startDevice() {
        device = new Device();
        device.out = new PrintStream(OutputStream.nullOutputStream());
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.get();
    }

    /** The route the server answers path with now, to put back after a test has replaced it. */
    @SuppressWarnings("unchecked")
    protected StandInServer.Route route(String path) throws ReflectiveOperationException {
        java.lang.reflect.Field f = StandInServer.class.getDeclaredField("routes");
        f.setAccessible(true);
        return ((java.util.Map<String, StandInServer.Route>) f.get(server)).get(path);
    }
}
