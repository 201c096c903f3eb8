// Stands in for the Alipay SDK (com.alipay.sdk.app.PayTask). There is no Alipay: pay() answers at once
// "resultStatus={6001};result={};memo={用户取消}" (not paid). Only a test's own call
// PayTask.setAnswerForTest("9000") (or another status) changes the answer, for the next payment only.
// It keeps the last order string it was handed, for tests to read.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String nextStatus = null;
    private static String lastOrder = null;

    public PayTask(Activity activity) {
    }

    /** Tests only: the resultStatus of the next payment ("9000" = paid, "8000" = being confirmed). */
    public static synchronized void setAnswerForTest(String resultStatus) {
        nextStatus = resultStatus;
    }

    /** Tests only: the order string of the last payment. */
    public static synchronized String lastOrderForTest() {
        return lastOrder;
    }

    public String pay(String orderInfo) {
        String status;
        synchronized (PayTask.class) {
            lastOrder = orderInfo;
            status = nextStatus;
            nextStatus = null;
        }
        if (status == null) {
            return "resultStatus={6001};result={};memo={用户取消}";
        }
        return "resultStatus={" + status + "};result={" + orderInfo + "};memo={}";
    }
}
