/*
 * Runnable that hands a JSON response read from the file cache to the UI callback; reqServer posts
 * it through EventBus after calling the plain callback directly.
 */
package com.brireza.TripleFight.network.api;

class CacheCallbackTask implements Runnable {

    final RequestHelper requestHelper;
    final ResponseCallback callback;
    final Response response;

    CacheCallbackTask(RequestHelper requestHelper, ResponseCallback callback, Response response) {
        this.requestHelper = requestHelper;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.onResponse(response);
    }
}
