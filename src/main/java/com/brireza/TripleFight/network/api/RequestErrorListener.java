/*
 * Listener that reqServer attaches to each JSON task; callback holds the UI callback and
 * responseCallback the plain one. On success the filled response goes to the UI callback directly,
 * not through EventBus, while JsonRequestTask has already served the plain callback.
 */
package com.brireza.TripleFight.network.api;

import com.juxin.mumu.bean.utils.ToastUtils;

import java.net.UnknownHostException;

import org.apache.http.conn.HttpHostConnectException;

class RequestErrorListener implements RequestErrorHandler {

    final RequestHelper requestHelper;
    final ResponseCallback callback;
    final Response response;
    final boolean fromNetwork;
    final ResponseCallback responseCallback;

    RequestErrorListener(RequestHelper requestHelper, ResponseCallback callback, Response response, boolean fromNetwork, ResponseCallback responseCallback) {
        this.requestHelper = requestHelper;
        this.callback = callback;
        this.response = response;
        this.fromNetwork = fromNetwork;
        this.responseCallback = responseCallback;
    }

    @Override
    public void onSuccess(BaseRequest baseRequest) {
        if (null != this.callback) {
            this.callback.onResponse(this.response);
        }
    }

    @Override
    public void onFailure(BaseRequest baseRequest, Exception e) {
        // The toast appears even when fromNetwork is false, so a request that was answered from
        // cache but then fails to connect still warns the user.
        if (e instanceof UnknownHostException || e instanceof HttpHostConnectException) {
            ToastUtils.show("连接不上网络");
        }

        // Errors are reported only when no cached copy was delivered. Both callbacks then receive
        // the error response through onResponse.
        if (this.fromNetwork) {
            this.response.setError();

            if (null != this.responseCallback) {
                this.responseCallback.onResponse(this.response);
            }

            if (null != this.callback) {
                this.callback.onResponse(this.response);
            }
        }
    }
}
