package com.brireza.TripleFight.module.service;

import com.brireza.TripleFight.network.api.Response;

/**
 * 登录接口回调
 */
public interface LoginCallback {
    // 接口请求结果
    void onLoginResult(LoginTaskRunner trigger, Response response);
}
