// Stand-in for the maker's framework (com.juxin.*): shows a short toast from any thread.
// Written from its callers.
package com.juxin.mumu.bean.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.juxin.core.app.MuMuApplication;

public class ToastUtils {

    /** An empty text shows nothing. */
    public static void show(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MuMuApplication.context, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /** Shows the string resource resId. */
    public static void show(int resId) {
        show(MuMuApplication.context.getString(resId));
    }
}
