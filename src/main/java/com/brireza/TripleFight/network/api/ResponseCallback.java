package com.brireza.TripleFight.network.api;

/**
 * 请求结果回调
 */
public interface ResponseCallback {
    // 请求结束（成功或失败都会回调，通过response判断状态）
    void onResponse(Response response);
}
