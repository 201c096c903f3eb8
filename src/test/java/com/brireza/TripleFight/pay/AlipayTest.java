/*
 * Drives the game's Alipay request through the app and checks both results of it: the status
 * passed back to the game script and the order string handed to the Alipay SDK. Each test first
 * puts the partner, seller and a fresh RSA private key into the app's meta-data, then enters the
 * game and sends the JSON request. The stubbed PayTask answers with its test answer, the app maps
 * that to a channel-2 status and a toast, and it records the last order string so the signature
 * can be checked with the matching public key.
 */
package com.brireza.TripleFight.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The game's Alipay request, the signed order string, the status back to the game. */
public class AlipayTest extends PayTestBase {

    /**
     * Request JSON as the game sends it: type selects the Alipay channel, and tradeNo, title, desc
     * and price become out_trade_no, subject, body and total_fee in the order string.
     */
    static final String ASK = "{\"type\":\"alipay\",\"tradeNo\":\"T20161216\",\"title\":\"钻石\",\"desc\":\"60钻石\",\"price\":\"6.00\"}";

    /**
     * Makes a new 1024-bit RSA pair on every call and stores its private half as Base64 of the
     * encoded key, so only the returned pair's public key verifies the signature.
     */
    KeyPair keys() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        KeyPair pair = gen.generateKeyPair();
        putGlobalKey("alipay_partner", "2088000000000001");
        putGlobalKey("alipay_seller", "seller@example.com");
        putGlobalKey("alipay_rsa_private", Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
        return pair;
    }

    @Test
    public void theAnswerIsToldToTheGameAsNotPaidPaidOrBeingConfirmed() throws Exception {
        // Keys go into the meta-data before the game starts, in both tests.
        keys();
        startInGame();
        gameAsks(ASK);
        // With no test answer set yet, the pay result is reported as status 0; statuses pile up in
        // the bridge's script list, so each later check waits for a different status value.
        assertTrue(until(() -> gameTold(2, 0)));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // Answer 9000 is mapped to status 1 and 8000 to status 3.
        PayTask.setAnswerForTest("9000");
        gameAsks(ASK);
        assertTrue(until(() -> gameTold(2, 1)));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        PayTask.setAnswerForTest("8000");
        gameAsks(ASK);
        assertTrue(until(() -> gameTold(2, 3)));
        assertEquals("支付结果确认中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOrderStringIsSignedWithThePrivateKeyRsaSha1() throws Exception {
        KeyPair pair = keys();
        startInGame();
        gameAsks(ASK);
        assertTrue(until(() -> gameTold(2, 0)));
        // Fields come in a fixed order and are quoted; the signature covers exactly this text, so
        // any reordering or change of quoting breaks the check.
        String order = "partner=\"2088000000000001\"&seller_id=\"seller@example.com\"&out_trade_no=\"T20161216\""
                + "&subject=\"钻石\"&body=\"60钻石\"&total_fee=\"6.00\"&notify_url=\"http://pay.example/Pay/alipayNotify\""
                + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\""
                + "&return_url=\"m.alipay.com\"";
        String sent = PayTask.lastOrderForTest();
        // The assertion message is the sent string, so a failure shows what was actually built.
        assertTrue(sent, sent.startsWith(order + "&sign=\"") && sent.endsWith("\"&sign_type=\"RSA\""));
        // The offset 7 skips the seven characters of &sign=" and the 17 at the end drop the
        // closing quote plus &sign_type="RSA"; the value in between is URL-encoded Base64.
        String sign = URLDecoder.decode(sent.substring(order.length() + 7, sent.length() - 17), "UTF-8");
        Signature check = Signature.getInstance("SHA1WithRSA");
        check.initVerify(pair.getPublic());
        check.update(order.getBytes("UTF-8"));
        // The MIME decoder is used so line breaks inside the Base64 signature are tolerated.
        assertTrue(check.verify(Base64.getMimeDecoder().decode(sign)));
    }
}
