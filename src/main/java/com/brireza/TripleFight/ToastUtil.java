/*
 * Shows short toast messages through one shared Toast. The first call creates it from the given
 * context, and later calls only replace its text and show it again.
 */
package com.brireza.TripleFight;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtil {
    private static Toast toast;

    public static void show(Context context, CharSequence text) {
        // Only the first caller's context is kept in the Toast; any context passed on later calls
        // is ignored.
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
