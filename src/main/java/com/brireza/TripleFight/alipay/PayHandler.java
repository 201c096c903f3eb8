/*
 * Receives messages posted from the payment thread on the looper it was given, which
 * PayManager.init sets to the activity's main looper. For each payment result it shows a toast and
 * reports a status code back through PayManager.
 */
package com.brireza.TripleFight.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

class PayHandler extends Handler {

    final PayManager payManager;

    PayHandler(PayManager payManager_, Looper mainLooper) {
        // Binding to the given looper makes handleMessage run on that thread, so toasts can be
        // shown even though messages are sent from a worker thread.
        super(mainLooper);
        payManager = payManager_;
    }

    @Override
    public void handleMessage(Message msg) {
        // A what of 1 carries the raw result string posted by PayRunnable. A what of 2 carries a
        // check result that is only shown as a toast. Any other code is ignored.
        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(payManager.activity, "支付成功", Toast.LENGTH_SHORT)
                            .show();
                    payManager.reportPayStatus(1);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(payManager.activity, "支付结果确认中", Toast.LENGTH_SHORT)
                            .show();
                    payManager.reportPayStatus(3);
                } else {
                    // 其他resultStatus 按支付失败处理
                    Toast.makeText(payManager.activity, "支付失败", Toast.LENGTH_SHORT)
                            .show();
                    payManager.reportPayStatus(0);

                }
                break;
            }
            case 2: {
                Toast.makeText(payManager.activity,
                        "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
