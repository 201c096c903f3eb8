package com.brireza.TripleFight.network.api;

class VoiceResultListener implements RequestTaskListener {

    final RequestHelper requestHelper;
    final ResponseCallback callback;
    final Response response;

    VoiceResultListener(RequestHelper requestHelper, ResponseCallback callback, Response response) {
        this.requestHelper = requestHelper;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onSuccess(RequestTask requestTask) {
        if (null != callback) {
            callback.onResponse(response);
        }
    }

    /**
     * Failure is reported through onResponse with an error response. Callers must check the
     * response state, not which method was called.
     */
    @Override
    public void onFailure(RequestTask task, Exception e) {
        response.setError();
        response.setFromCache(false);

        if (null != callback) {
            callback.onResponse(response);
        }
    }

}
