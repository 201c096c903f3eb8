/*
 * Builds, signs and launches an Alipay order. init must run first: it stores the activity, loads
 * the partner, seller and RSA private key from GameBridge global keys into static fields, and
 * creates the handler. pay then builds the quoted order string, signs it, and appends the
 * URL-encoded signature and the sign type. It hands the result to a PayRunnable on a new thread,
 * and the outcome returns through PayHandler into reportPayStatus.
 */
package com.brireza.TripleFight.alipay;

import android.os.Handler;

import com.brireza.TripleFight.GameBridge;
import com.brireza.TripleFight.callback.GameSdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.cocos2dx.javascript.AppActivity;

public class PayManager {

    /**
     * These fields are static, so the values loaded by the latest init are shared by every
     * PayManager instance and read by getOrderInfo and sign.
     */
    public static String partner = "";
    public static String seller = "";
    public static String privateKey = "";

    AppActivity activity = null;
    Handler handler = null;

    /**
     * Forwards the code chosen by PayHandler (1, 3 or 0) to GameSdk, with 2 as the first argument.
     */
    void reportPayStatus(int status) {
        GameSdk.getInstance().sendChannelStatus(2, status);
    }

    public Boolean init(AppActivity act) {
        if (act == null) return false;
        activity = act;

        partner = GameBridge.getInstance().getGlobalKey("alipay_partner");
        seller = GameBridge.getInstance().getGlobalKey("alipay_seller");
        privateKey = GameBridge.getInstance().getGlobalKey("alipay_rsa_private");
        handler = new PayHandler(this, activity.getMainLooper());
        return true;
    }


    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    public String sign(String content) {
        return RsaSigner.signWithRsa(content, privateKey);
    }

    public void pay(String tradeNo, String subject, String body, String price) {
        // Without a prior successful init there is no activity or handler, so the call returns
        // silently and starts no thread.
        if (activity == null)
            return;

        String orderInfo = getOrderInfo(tradeNo, subject, body, price);

        String sign = sign(orderInfo);
        // If UTF-8 encoding throws, the exception is printed and the signature is kept unencoded.
        try {
            /**
             * 仅需对sign 做URL编码
             */
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Example: order string O with signature S becomes O&sign="S"&sign_type="RSA". Only S is
        // URL-encoded, so the signed part stays byte-identical to what was signed.
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

        Runnable payRunnable = new PayRunnable(this, payInfo);

        // 在新线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Each field is written as name="value" and joined with '&'. The caller's values are inserted
     * as given, without escaping.
     */
    public String getOrderInfo(String tradeNo, String subject, String body, String price) {

        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + partner + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + seller + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + tradeNo + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + "http://pay.example/Pay/alipayNotify" + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间：30分钟
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付完成后跳转的页面路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        return orderInfo;
    }
}
