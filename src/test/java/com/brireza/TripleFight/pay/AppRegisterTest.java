/*
 * Checks that WeChat's refresh broadcast makes the app register its WeChat app id with the SDK.
 * The broadcast is sent through the application and the main looper is run so the receiver gets
 * it. The stub's registration list only grows, so the test counts entries first and expects
 * exactly one new one.
 */
package com.brireza.TripleFight.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import org.junit.Test;

/** WeChat's refresh broadcast registers the app's WeChat app id. */
public class AppRegisterTest extends PayTestBase {

    @Test
    public void theRefreshBroadcastRegistersTheAppId() {
        // Registrations made earlier, such as during app start, stay in the list, so the count is
        // taken first.
        int before = WXAPIFactory.registeredForTest().size();
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // The receiver runs on the main looper and nothing reaches it until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> registered = WXAPIFactory.registeredForTest();
        assertEquals(before + 1, registered.size());
        // The new entry is appended at index before, e.g. 2 entries before means it sits at index
        // 2.
        assertEquals("YOUR_WECHAT_APP_ID", registered.get(before));
    }
}
