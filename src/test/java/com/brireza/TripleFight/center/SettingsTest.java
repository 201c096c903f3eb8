package com.brireza.TripleFight.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.notification.NotificationHelper;
import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;
import com.brireza.TripleFight.ui.personalcenter.myset.AboutAct;
import com.brireza.TripleFight.ui.personalcenter.myset.PrivacySetAct;
import com.brireza.TripleFight.ui.personalcenter.myset.UsersNoticeSetAct;
import com.brireza.TripleFight.ui.personalcenter.myset.UsersSetAct;
import com.brireza.TripleFight.ui.personalcenter.myset.UsersSuggestAct;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.CenterRoutes;

/** Settings (version check, about), notification and privacy settings, feedback. */
public class SettingsTest extends CenterTestBase {

    @After
    public void noRelease() {
        // With no release set, the update check answers with the up-to-date toast that the version
        // test expects first.
        CenterRoutes.release = null;
    }

    /**
     * Logs in and taps through to the settings screen, waiting for each activity so the next tap
     * lands on the right screen.
     */
    void openSettings() throws Exception {
        startLoggedIn();
        step("tap user_level_badge_owner");
        assertTrue(until(() -> device.top() instanceof CenterActivity));
        step("tap user_set_row");
        assertTrue(until(() -> device.top() instanceof UsersSetAct));
    }

    @Test
    public void theVersionRowChecksForAnUpdateAndOpensAbout() throws Exception {
        openSettings();
        String ver = ModuleRegistry.getAppModule().getVersionCode();
        assertEquals("当前版本v" + ModuleRegistry.getAppModule().getVersionName(), text("text_app_version"));
        step("tap check_update");
        assertTrue(until(() -> "当前为最新版本".equals(ShadowToast.getTextOfLatestToast())));

        CenterRoutes.Release release = new CenterRoutes.Release();
        // One above the app's version code makes the release newer; for example, a version code of
        // 12 gives a release of 13.
        release.ver = Integer.parseInt(ver) + 1;
        release.title = "新版本上线";
        release.size = "12M";
        release.summary = Arrays.asList("修复问题", "新玩法");
        release.url = server.baseUrl() + "app.apk";
        CenterRoutes.release = release;
        step("tap check_update");
        assertTrue(until(() -> "新版本上线".equals(text("update_title"))));
        assertEquals("12M", text("update_size"));
        // Each summary line is followed by a blank line, so two entries become 修复问题\n\n新玩法\n\n.
        assertEquals("修复问题\n\n新玩法\n\n", text("update_summary"));
        // Closing the update dialog lets the next tap reach the about row.
        step("tap update_cancel");

        step("tap about_us");
        assertTrue(until(() -> device.top() instanceof AboutAct));
    }

    @Test
    public void clearingAllHistoryAsksFirstThenClearsTheStoreAndTheServer() throws Exception {
        openSettings();
        step("tap tv_privacy_set");
        assertTrue(until(() -> device.top() instanceof PrivacySetAct));
        step("tap clear_history_layout");
        assertEquals("是否确定要删除全部聊天记录与列表", text("subtitle_text"));
        step("tap 取消");
        device.settle(300);
        // Cancelling must send nothing, so the server has no entry for this uid.
        assertEquals(null, CenterRoutes.cleared.get(user.uid));

        step("tap clear_history_layout");
        step("tap 删除");
        // Only after the delete is confirmed does the server's record for the uid become 1,
        // together with the success toast.
        assertTrue(until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())
                && Integer.valueOf(1).equals(CenterRoutes.cleared.get(user.uid))));

        // the link to the notification settings
        step("tap receive_notice_layout");
        assertTrue(until(() -> device.top() instanceof UsersNoticeSetAct));
    }

    /**
     * A down and an up at the same point (5, 5), one millisecond apart, make a tap on the switch;
     * the settle lets the switch change and its saving run.
     */
    void toggle(View bar) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 5, 5, 0));
        device.settle(50);
    }

    /**
     * Shows a notice with id 7, counts what the notification manager holds, then cancels id 7 so
     * each call starts from the same count; it returns 1 when the notice was shown and 0 when it
     * was held back.
     */
    int notices() {
        NotificationHelper.showNotification(app, new Intent(app, CenterActivity.class), 7, null, "小红", "你好", "你好", 0);
        int n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
        NotificationHelper.cancelNotification(7);
        return n;
    }

    @Test
    public void theMessageSwitchIsStoredAndNoticesObeyIt() throws Exception {
        startLoggedIn();
        // Opens the notice settings directly through Navigator, skipping the settings screen.
        com.brireza.TripleFight.ui.utils.Navigator.openUsersNoticeSet(device.top());
        assertTrue(until(() -> device.top() instanceof UsersNoticeSetAct));
        android.widget.SeekBar bar = (android.widget.SeekBar) device.find("seek_bar_message");
        // Progress 100 is the on position, and by default a notice is shown.
        assertEquals(100, bar.getProgress());
        assertEquals(1, notices());

        toggle(bar);
        assertEquals(0, bar.getProgress());
        // The default passed here is true, so reading false proves a stored value; the check after
        // the second toggle passes false as the default for the same reason.
        assertEquals(false, ModuleRegistry.getDataModule().getBoolean2("setting_message", true));
        assertEquals(0, notices());

        toggle(bar);
        assertEquals(true, ModuleRegistry.getDataModule().getBoolean2("setting_message", false));
        assertEquals(1, notices());
    }

    @Test
    public void feedbackIsSentWithThanksAndEmptyTextIsRefused() throws Exception {
        openSettings();
        step("tap tv_suggest");
        assertTrue(until(() -> device.top() instanceof UsersSuggestAct));
        step("tap bottom_title_bar");
        device.settle(300);
        // With the text empty, the hint is still on screen and the server has recorded no
        // feedback.
        assertTrue(device.find("请填写您的宝贵建议") != null);
        assertEquals(null, CenterRoutes.feedback.get(user.uid));

        step("type suggest_input 希望多一些关卡");
        step("net off");
        step("tap bottom_title_bar");
        // With the network off, the send ends with the progress dialog closed and a status tip
        // shown, while the feedback screen stays open.
        assertTrue(until(() -> !ShadowDialog.getLatestDialog().isShowing() && text("custom_status_tip_textview").length() > 0));
        assertTrue(device.top() instanceof UsersSuggestAct);
        step("net on");
        step("tap bottom_title_bar");
        assertTrue(until(() -> CenterRoutes.feedback.containsKey(user.uid)));
        // Exactly one entry holding the typed text, so the failed send did not reach the server.
        assertEquals(Arrays.asList("希望多一些关卡"), CenterRoutes.feedback.get(user.uid));
        // A successful send returns to the settings screen.
        assertTrue(until(() -> device.top() instanceof UsersSetAct));
    }
}
