/*
 * Shows, over the lock screen, the view built by the listener registered in LockScreenUtil, and
 * closes itself whenever there is no listener or the listener returns null.
 */
package com.brireza.TripleFight.module.utils.lockscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

/**
 * 显示在锁屏上的界面，内容由LockScreenUtil的监听者提供
 */
public class LockScreenActivity extends Activity implements LockScreenHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this window appear above the lock screen; reset then builds the content.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        reset();
    }

    @Override
    public void reset() {
        // A missing listener and a null view are handled alike: the activity finishes instead of
        // showing an empty screen.
        View view = LockScreenUtil.listener != null ? LockScreenUtil.listener.createView(this) : null;
        if (view == null) {
            finish();
            return;
        }
        setContentView(view);
    }

    @Override
    public void dismiss() {
        finish();
    }
}
