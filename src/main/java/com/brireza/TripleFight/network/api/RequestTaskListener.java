/*
 * Result callbacks for RequestTask: success after doRequest returns, or failure with its
 * exception.
 */
package com.brireza.TripleFight.network.api;

/**
 * RequestTask的结果监听，在主线程回调
 */
interface RequestTaskListener {
    void onSuccess(RequestTask task);

    void onFailure(RequestTask task, Exception e);
}
