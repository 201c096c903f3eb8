/*
 * Shares a task's ShareData from the chat room through ShareHelper to each target and checks what
 * reached the platform SDK, the clipboard or the browser intent. A success on WeChat, QQ, QZone or
 * Weibo must be reported to the server under the uid, task id and share type. The test waits for
 * that line in PayRoutes.shares. Copy and browser report nothing, so those checks wait on a toast
 * or read the started activity instead. Tests that use a task's getShareType rely on the task type
 * to choose the platform: 14 chat, 15 timeline, 12 Weibo.
 */
package com.brireza.TripleFight.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.brireza.TripleFight.common.util.ShareData;
import com.brireza.TripleFight.common.util.ShareHelper;
import com.brireza.TripleFight.common.util.ShareType;
import com.brireza.TripleFight.weibo.WeiboEntryActivity;
import com.sina.weibo.sdk.constant.WBConstants;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.PayRoutes;
import stub.server.StandInServer;

/** A share task's ShareData shared to each platform; a success is reported with that platform's share type. */
public class ShareTest extends PayTestBase {

    /** A share task's data as the task list gives it (TaskRoutes: task 1 timeline 15, task 2 WeChat friends 14). */
    static ShareData task(int id, int taskType) {
        // Image and link both point at the test server, so the thumbnail download and the copied
        // or opened link can be checked against its base URL.
        ShareData d = new ShareData();
        d.setTitle("三人对战");
        d.setDescription("一起来玩");
        d.setImageUrl(StandInServer.get().baseUrl() + "img/avatar.png");
        d.setUrl(StandInServer.get().baseUrl() + "h5/introduction.html");
        // The auto id is the task id that appears in the server's share report.
        d.setAutoId(id);
        d.setTaskType(taskType);
        return d;
    }

    /**
     * Report lines are uid, task and type joined by single spaces, e.g. uid 5, task 2, type 14
     * gives "5 2 14".
     */
    boolean reported(int task, int type) {
        return PayRoutes.shares.contains(user.uid + " " + task + " " + type);
    }

    @Test
    public void weChatChatAndTimelineSharesAreSentWithTheirThumbnailAndReportedAs14And15() {
        startInRoom();
        Activity room = device.top();
        ShareData friends = task(2, 14);
        // The share type comes from the data's own task type, 14 here, not from a fixed ShareType.
        ShareHelper.getInstance().shareWithProgress(room, friends.getShareType(), friends);
        assertTrue(until(() -> reported(2, 14)));
        SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.lastRequestForTest();
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
        // A non-empty thumbnail shows that the image was fetched and attached before sending.
        assertTrue(sent.message.thumbData.length > 0);
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());

        ShareData timeline = task(1, 15);
        ShareHelper.getInstance().shareWithProgress(room, timeline.getShareType(), timeline);
        assertTrue(until(() -> reported(1, 15)));
        // The same task data with type 15 must go to the timeline scene instead of the chat
        // session.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) WXAPIFactory.lastRequestForTest()).scene);
    }

    @Test
    public void qqAndQzoneSharesAreReportedAs11AndCopyPutsTheLinkOnTheClipboard() {
        startInRoom();
        Activity room = device.top();
        // QQ and QZone are picked by an explicit ShareType, while the report carries the task type
        // passed in, 11 here.
        ShareHelper.getInstance().shareWithProgress(room, ShareType.QQ, task(1, 11));
        assertTrue(until(() -> reported(1, 11)));
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
        ShareHelper.getInstance().shareWithProgress(room, ShareType.QQ_ZONE, task(2, 11));
        assertTrue(until(() -> reported(2, 11)));

        // Copy sends no report, so the wait is on its toast, and then the clipboard must hold the
        // link itself.
        ShareHelper.getInstance().shareWithProgress(room, ShareType.COPY, task(1, 11));
        assertTrue(until(() -> "复制成功!".equals(ShadowToast.getTextOfLatestToast())));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(StandInServer.get().baseUrl() + "h5/introduction.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theBrowserOpensTheLinkWhenOneIsInstalled() {
        startInRoom();
        Activity room = device.top();
        ShareHelper.getInstance().shareWithProgress(room, ShareType.BROWSER, task(1, 11));
        // With no activity resolving the browser query, the share ends in the install-browser
        // toast instead of an intent.
        assertTrue(until(() -> "请安装浏览器!".equals(ShadowToast.getTextOfLatestToast())));

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        // Robolectric resolves only an intent equal to this probe, so the browser is found only if
        // the app queries with this action, both categories and an http data URI with no type.
        Intent probe = new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).addCategory(Intent.CATEGORY_DEFAULT)
                .setDataAndType(android.net.Uri.parse("http://"), null);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(probe, browser);
        // Drains earlier started activities so the next read returns the one this share starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        ShareHelper.getInstance().shareWithProgress(room, ShareType.BROWSER, task(1, 11));
        // Gives the main looper half a second of posted work so the share can start the view
        // intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(StandInServer.get().baseUrl() + "h5/introduction.html", opened.getDataString());
    }

    @Test
    public void weiboSharesThroughItsScreenIsReportedAs12AndWeiboEntryTakesWeibosAnswer() {
        startInRoom();
        Activity room = device.top();
        ShareData weibo = task(1, 12);
        // Task type 12 makes getShareType pick Weibo.
        ShareHelper.getInstance().shareWithProgress(room, weibo.getShareType(), weibo);
        assertTrue(until(() -> reported(1, 12)));
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());

        // Weibo's answer arrives as an error-code extra; the activity is started from the
        // application context, which needs FLAG_ACTIVITY_NEW_TASK.
        app.startActivity(new Intent(app, WeiboEntryActivity.class).putExtra("wb_errcode", WBConstants.ErrorCode.ERR_OK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}
