/*
 * Checks the update offer. The test sets CenterRoutes.release to describe a release, and an
 * update_version message from uid 1 makes the app check it. A newer version opens UpdateDialog
 * with its title, size and summary. Tapping confirm downloads ImRoutes.apk into the apk cache
 * directory and changes the button to the install text; a forced release hides cancel and ignores
 * back.
 */
package com.brireza.TripleFight.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.juxin.mumu.bean.utils.DirManager;
import com.juxin.mumu.bean.utils.DirType;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.server.CenterRoutes;
import stub.server.ImRoutes;

/** An update_version message checks the version; a newer one is offered in UpdateDialog and downloaded. */
public class UpdateTest extends ImTestBase {

    /**
     * release is static, so it is reset after each test to keep one test's offer out of the next.
     */
    @After
    public void noUpdate() {
        CenterRoutes.release = null;
    }

    /**
     * Describes the release the server will report. The download URL points at the server's apk
     * route, and the size is shown as given.
     */
    void offer(int ver, String title, int force, String... summary) {
        CenterRoutes.Release r = new CenterRoutes.Release();
        r.ver = ver;
        r.title = title;
        r.size = "12.5M";
        r.force = force;
        r.summary.addAll(java.util.Arrays.asList(summary));
        r.url = server.baseUrl() + "down/TripleFight.apk";
        CenterRoutes.release = r;
    }

    /**
     * Brings the app to the chat room with IM online, sends update_version, and returns the dialog
     * once it is showing.
     */
    Dialog offered() throws Exception {
        startLoggedIn();
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity && ImRoutes.online(user.uid)));
        device.settle(1500);
        ImRoutes.send(user.uid, 1, "", "{\"type\":\"update_version\"}");
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionIsOfferedAndItsPackageDownloaded() throws Exception {
        offer(2, "新版本2.0", 0, "新的房间", "修正若干问题");
        ImRoutes.apk = "apk bytes".getBytes("UTF-8");
        Dialog d = offered();
        assertEquals("新版本2.0", ((TextView) d.findViewById(R.id.update_title)).getText().toString());
        assertEquals("12.5M", ((TextView) d.findViewById(R.id.update_size)).getText().toString());
        // Each summary line is followed by two newlines, the last line included.
        assertEquals("新的房间\n\n修正若干问题\n\n", ((TextView) d.findViewById(R.id.update_summary)).getText().toString());
        d.findViewById(R.id.update_confirm).performClick();
        TextView confirm = d.findViewById(R.id.update_confirm);
        assertTrue(until(() -> "立即安装".contentEquals(confirm.getText())));
        // the package is in the app's apk directory
        File[] apks = new File(DirManager.getPath(DirType.DT_SD_EXT_Cache_APK)).listFiles((dir, name) -> name.endsWith(".apk"));
        assertEquals(1, apks.length);
        assertEquals("apk bytes", new String(Files.readAllBytes(apks[0].toPath()), "UTF-8"));
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndInstallsAgainOnEachTap() throws Exception {
        offer(3, "必须更新", 1);
        ImRoutes.apk = "apk bytes".getBytes("UTF-8");
        Dialog d = offered();
        // A forced release hides cancel, and the back key leaves the dialog open.
        assertEquals(View.GONE, d.findViewById(R.id.update_cancel).getVisibility());
        device.step("back");
        device.settle(300);
        assertTrue(d.isShowing());

        TextView confirm = d.findViewById(R.id.update_confirm);
        // Each tap downloads again. After each tap the button must be enabled with the install
        // text again, and the dialog must still be showing.
        for (int tap = 1; tap <= 2; tap++) {
            confirm.performClick();
            assertTrue(until(() -> confirm.isEnabled() && "立即安装".contentEquals(confirm.getText())));
            assertTrue(d.isShowing());
        }
    }

    @Test
    public void theCurrentVersionOffersNothing() throws Exception {
        offer(1, "旧的", 0);
        startLoggedIn();
        assertTrue(until(() -> device.top() instanceof ChatRoomActivity && ImRoutes.online(user.uid)));
        ImRoutes.send(user.uid, 1, "", "{\"type\":\"update_version\"}");
        // A fixed 2 s wait is used, since there is no event to wait for when no dialog comes.
        // Version 1 must not bring one.
        device.settle(2000);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
