package com.brireza.TripleFight.module.utils.lockscreen;

/**
 * 显示锁屏内容的界面
 */
public interface LockScreenHost {
    // 重新取内容显示
    void reset();

    // 关闭锁屏界面
    void dismiss();
}
