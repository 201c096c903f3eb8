/*
 * Builds the lock-screen content; returning null closes LockScreenActivity.
 */
package com.brireza.TripleFight.module.utils.lockscreen;

import android.view.View;

/**
 * 提供锁屏界面上显示的内容，返回null时不显示锁屏界面
 */
public interface LockScreenListener {
    View createView(LockScreenHost host);
}
