/*
 * Drives the game's UnionPay request: the app must start the UnionPay PayActivity for a result
 * with the trade number, then show a toast for the answer it gets back. With no test answer set
 * the result reads as cancelled, and after setAnswerForTest("success") a second request shows the
 * success toast.
 */
package com.brireza.TripleFight.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.unionpay.uppay.PayActivity;

import org.cocos2dx.javascript.AppActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The game's UnionPay request starts the pay screen with the trade number; its answer is read back. */
public class UnionPayTest extends PayTestBase {

    @Test
    public void thePayScreenGetsTheTradeNumberAndItsAnswerIsShown() throws Exception {
        startInGame();
        // Type unionpay selects this channel, and tradeNo is the only field the request needs.
        gameAsks("{\"type\":\"unionpay\",\"tradeNo\":\"201612160001\"}");
        // The default stub answer is shown as the user-cancelled message.
        assertTrue(until(() -> "用户取消了支付".equals(ShadowToast.getTextOfLatestToast())));
        Intent pay = null;
        // Drains every activity started for a result and keeps the last one aimed at PayActivity,
        // so unrelated starts are skipped.
        for (IntentForResult i; (i = shadowOf(AppActivity.getInstance()).getNextStartedActivityForResult()) != null; ) {
            if (PayActivity.class.getName().equals(i.intent.getComponent().getClassName())) pay = i.intent;
        }
        // The trade number travels in the extra named tn.
        assertEquals("201612160001", pay.getStringExtra("tn"));

        PayActivity.setAnswerForTest("success");
        gameAsks("{\"type\":\"unionpay\",\"tradeNo\":\"201612160002\"}");
        // The success toast's text ends in a full-width exclamation mark, so it must match
        // exactly.
        assertTrue(until(() -> "支付成功！".equals(ShadowToast.getTextOfLatestToast())));
    }
}
