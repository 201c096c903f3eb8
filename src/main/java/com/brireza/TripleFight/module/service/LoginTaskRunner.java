/*
 * Starts login requests through one LoginTask field. A new task is launched only when none exists
 * yet or the previous one was cancelled; otherwise the call is ignored.
 */
package com.brireza.TripleFight.module.service;

/**
 * 登录 线程调用
 */
public class LoginTaskRunner {

    // 登录异步线程
    private LoginTask task = null;

    // 启动登录网络请求
    public void start(final String cookie, final int sysInfo, final LoginCallback listener) {
        if (task == null || task.isCancelled()) {
            task = new LoginTask(this);
            task.listener = listener;
            task.sysInfo = sysInfo;
            task.execute(cookie);
        }
    }
}
