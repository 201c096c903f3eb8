/*
 * Passes a finished image Response to the request's uiCallback, calling it without a null check,
 * so uiCallback has to be set before this runs.
 */
package com.brireza.TripleFight.network.api;

/**
 * 在主线程把图片结果交给uiCallback
 */
class ImageCallbackTask implements Runnable {

    final RequestHelper requestHelper;
    final ImageRequestParams ireq;
    final Response response;

    ImageCallbackTask(RequestHelper requestHelper, ImageRequestParams ireq, Response response) {
        this.requestHelper = requestHelper;
        this.ireq = ireq;
        this.response = response;
    }

    @Override
    public void run() {
        ireq.uiCallback.onResponse(response);
    }
}
