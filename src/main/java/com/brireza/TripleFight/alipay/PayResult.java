/*
 * Splits the raw result on ";" and keeps the values of resultStatus and result; other parts such
 * as memo are dropped.
 */
package com.brireza.TripleFight.alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果，形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // With empty or null input both fields stay null.
        if (TextUtils.isEmpty(rawResult))
            return;

        for (String param : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with "result".
            if (param.startsWith("resultStatus")) {
                resultStatus = valueOf(param, "resultStatus");
            } else if (param.startsWith("result")) {
                result = valueOf(param, "result");
            }
        }
    }

    private String valueOf(String param, String key) {
        String prefix = key + "={";
        // The last "}" is used, so braces inside the value are kept: "result={a}b}" gives "a}b".
        int end = param.lastIndexOf("}");
        if (!param.startsWith(prefix) || end < prefix.length())
            return "";
        return param.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
