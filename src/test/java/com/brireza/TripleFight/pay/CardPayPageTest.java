/*
 * Checks that an h5pay request from the game opens the web pay screen on the server's card page.
 * The URL carries the trade number, price and title, JavaScript is on and the JavaListener bridge
 * is attached. The page is then fetched over HTTP to confirm that the server knows the order and
 * shows it as unpaid.
 */
package com.brireza.TripleFight.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.web.Js2javaActivity;

import org.junit.Test;

import stub.server.PayRoutes;
import stub.server.StandInServer;

/** The game's card pay request opens the pay page with trade number, price and title. */
public class CardPayPageTest extends PayTestBase {

    @Test
    public void thePayPageLoadsTheOrderFromTheServerWithJavaScriptAndTheBridge() throws Exception {
        startInGame();
        // Type h5pay selects the web pay page instead of an SDK payment.
        gameAsks("{\"type\":\"h5pay\",\"tradeNo\":\"C1216\",\"title\":\"月卡 30天\",\"price\":\"30\"}");
        assertTrue(until(() -> device.top() instanceof Js2javaActivity));
        WebView web = (WebView) device.top().findViewById(R.id.js_web_view);
        // Title is form-encoded as UTF-8, so the space becomes + and each CJK character becomes
        // three percent-escaped bytes.
        assertEquals(StandInServer.get().baseUrl() + "user/card?orderNo=C1216&payMoney=30&name=%E6%9C%88%E5%8D%A1+30%E5%A4%A9",
                shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The page can only reach the app through an interface registered under this exact name.
        assertTrue(shadowOf(web).getJavascriptInterface("JavaListener") != null);

        // Fetches the same URL the web view loaded, over a real connection to the test server.
        java.net.URLConnection page = new java.net.URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        String html = new String(page.getInputStream().readAllBytes(), "UTF-8");
        assertTrue(html, html.contains("C1216") && html.contains("月卡 30天") && html.contains("未支付"));
        // After the fetch the server's order table holds C1216 as unpaid.
        assertEquals("unpaid", PayRoutes.orders.get("C1216"));
    }
}
