// Stands in for the UnionPay SDK entry (com.unionpay.UPPayAssistEx). startPayByJAR starts the given
// pay activity (com.unionpay.uppay.PayActivity) for a result (request code 10) with the trade number
// ("tn") and mode; that activity answers unpaid unless a test said otherwise (see PayActivity).
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public final class UPPayAssistEx {
    private UPPayAssistEx() {
    }

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
            String tradeNo, String mode) {
        Intent intent = new Intent(activity, payActivity).putExtra("tn", tradeNo).putExtra("mode", mode);
        activity.startActivityForResult(intent, 10);
        return 0;
    }
}
