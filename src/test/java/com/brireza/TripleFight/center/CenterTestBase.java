package com.brireza.TripleFight.center;

import com.brireza.TripleFight.DeviceTestBase;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brireza.TripleFight.chat.datacenter.MessageCenter;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.third.photopicker.PickBigImagesActivity;
import com.brireza.TripleFight.third.photoutils.PhotoTransferActivity;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;

import stub.server.StandInServer;

/** The phone and the stand-in server, with a new user whose session is saved on the phone. */
public abstract class CenterTestBase extends DeviceTestBase {

    StandInServer.User user;

    @Before
    public void setUpDevice() {
        user = server.newUser();
        user.nickname = "小明";
    }

    /** The saved session of user, then the app's start up to the chat room. */
    void startLoggedIn() {
        ModuleRegistry.getDataModule().putLong2("Uid", user.uid);
        ModuleRegistry.getDataModule().putString2("Sid", user.sid);
        // a returning user: the new-hand guide was seen
        ModuleRegistry.getDataModule().putString2(user.uid + "gameGuid", "guidOver");
        ((App) app).restoreSession();
        // a process started with a saved session starts its chat store with the modules (App.onCreate);
        // here the session was saved after App.onCreate
        MessageCenter.init();
        device.launch();
        if (!until(() -> device.top() instanceof ChatRoomActivity)) throw new AssertionError("no chat room: " + device.top());
        // the start's late steps (the second profile answer, push registration) are done before the test acts
        device.settle(2500);
        if (!until(() -> device.top() instanceof ChatRoomActivity)) throw new AssertionError("no chat room: " + device.top());
    }

    /** Lets the device run until the condition holds, at most 15 s; says whether it holds. */
    boolean until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15000; !holds(condition); ) {
            if (System.currentTimeMillis() > end) {
                shown();
                return false;
            }
            device.settle(50);
        }
        return true;
    }

    /** A condition on views not shown yet does not hold. */
    static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (IllegalArgumentException noViewYet) {
            return false;
        }
    }

    void step(String line) throws Exception {
        try {
            device.step(line);
        } catch (RuntimeException e) {
            shown();
            throw e;
        }
        device.settle(100);
    }

    /** What the screen shows, on the test's output (when a step or a wait fails). */
    void shown() {
        PrintStream out = device.out;
        device.out = System.out;
        device.print();
        device.out = out;
    }

    /** The text of a view of the screen (or its dialog), by id name. */
    String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** A finger drags a wheel picker up by rows rows and lets go. */
    void drag(String id, int rows) {
        View wheel = device.find(id);
        float step = 40 * wheel.getResources().getDisplayMetrics().density, y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= rows; i++) wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10, y - i * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + rows + 1, MotionEvent.ACTION_UP, 10, y - rows * step, 0));
        device.settle(100);
    }

    /** A picture file on the phone, of one colour (so pictures of other colours differ). */
    File picture(String name, int rgb) throws Exception {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        File f = new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(), name + ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    /** The OS's gallery, opened by the photo picker, answers with the given pictures. */
    void galleryAnswers(File... files) {
        assertTrue(until(() -> device.top() instanceof PhotoTransferActivity));
        Intent answer = new Intent();
        if (files.length == 1) answer.setData(Uri.fromFile(files[0]));
        else {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            answer.setClipData(clip);
        }
        shadowOf(device.top()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Activity.RESULT_OK, answer);
        assertTrue(until(() -> device.top() instanceof PickBigImagesActivity));
    }
}
