/*
 * Result callbacks for BaseRequest, called after onResult or with the failure.
 */
package com.brireza.TripleFight.network.api;

/**
 * BaseRequest的结果监听，在主线程回调
 */
interface RequestErrorHandler {
    void onSuccess(BaseRequest request);

    void onFailure(BaseRequest request, Exception e);
}
