/*
 * Drives the game's WeChat pay request. The test checks that the PayReq built from it is signed
 * the way WeChat expects, and that the pay answer reaches the game as a channel-1 status. The stub
 * keeps the last request and a settable pay answer; unset it reports not paid (status 0), and
 * setPayAnswerForTest(true) gives status 1.
 */
package com.brireza.TripleFight.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The game's WeChat pay request, the signed PayReq, the answer back to the game. */
public class WeChatPayTest extends PayTestBase {

    /**
     * The request's wx_prepay_id, app_id and mch_id become the PayReq's prepayId, appId and
     * partnerId.
     */
    static final String ASK = "{\"type\":\"wxpay\",\"wx_prepay_id\":\"wx201612\",\"app_id\":\"wxapp1\",\"mch_id\":\"1230001\"}";

    @Test
    public void unpaidIsToldToTheGameAsNotPaidAndPaidAsPaid() throws Exception {
        startInGame();
        gameAsks(ASK);
        assertTrue(until(() -> gameTold(1, 0)));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // From here the stub answers as paid, and the game must get status 1 on channel 1.
        WXAPIFactory.setPayAnswerForTest(true);
        gameAsks(ASK);
        assertTrue(until(() -> gameTold(1, 1)));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePayRequestIsSignedWithTheSortedParametersAndTheApiKey() throws Exception {
        // The API key is read from meta-data, so it is set before the game starts.
        putGlobalKey("wx_api_key", "k3y-for-this-test");
        startInGame();
        gameAsks(ASK);
        assertTrue(until(() -> gameTold(1, 0)));
        PayReq req = (PayReq) WXAPIFactory.lastRequestForTest();
        assertEquals("wx201612", req.prepayId);
        assertEquals("wxapp1", req.appId);
        assertEquals("1230001", req.partnerId);
        assertEquals("Sign=WXPay", req.packageValue);
        // Parameters are joined in ascending name order (appid, noncestr, package, partnerid,
        // prepayid, timestamp), then the API key is appended as key=.
        String signed = "appid=wxapp1&noncestr=" + req.nonceStr + "&package=Sign=WXPay&partnerid=1230001&prepayid=wx201612&timestamp="
                + req.timeStamp + "&key=k3y-for-this-test";
        // %032x pads the digest to 32 hex digits, so a hash with leading zero bytes still
        // compares, and signum 1 keeps the number positive.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8"))));
        // The signature is expected in upper-case hex.
        assertEquals(md5.toUpperCase(), req.sign);
    }
}
