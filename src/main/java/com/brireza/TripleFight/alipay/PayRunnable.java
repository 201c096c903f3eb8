/*
 * Runs the blocking PayTask.pay call off the UI thread and posts the raw result string to
 * PayManager's handler as a what == 1 message.
 */
package com.brireza.TripleFight.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {

    final PayManager payManager;
    final String orderInfo;

    PayRunnable(PayManager payManager_, String orderInfo_) {
        payManager = payManager_;
        orderInfo = orderInfo_;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(payManager.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        // This is the handler created in init. Sending through it moves the result back to the
        // main looper for toasts.
        payManager.handler.sendMessage(msg);
    }
};
