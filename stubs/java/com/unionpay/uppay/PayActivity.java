// Stands in for the UnionPay pay screen (com.unionpay.uppay.PayActivity). There is no UnionPay: it
// finishes at once with RESULT_OK and the extra "pay_result" = "cancel" (not paid). Only a test's own
// call PayActivity.setAnswerForTest("success") changes the answer, for the next payment only.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    private static String nextAnswer = null;

    /** Tests only: the pay_result of the next payment ("success", "fail" or "cancel"). */
    public static synchronized void setAnswerForTest(String payResult) {
        nextAnswer = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String answer;
        synchronized (PayActivity.class) {
            answer = nextAnswer == null ? "cancel" : nextAnswer;
            nextAnswer = null;
        }
        setResult(RESULT_OK, new Intent().putExtra("pay_result", answer));
        finish();
    }
}
