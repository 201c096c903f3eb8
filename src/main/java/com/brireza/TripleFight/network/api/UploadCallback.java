package com.brireza.TripleFight.network.api;

import com.juxin.mumu.bean.util.FileUtils;

import java.io.File;
import java.util.Map;

/**
 * Forwards the response, then deletes each file in files. Network errors also arrive through
 * onResponse, so the files are deleted either way.
 */
class UploadCallback implements ResponseCallback {

    final RequestHelper requestHelper;
    final ResponseCallback callback;
    final Map files;

    UploadCallback(RequestHelper requestHelper, ResponseCallback callback, Map files) {
        this.requestHelper = requestHelper;
        this.callback = callback;
        this.files = files;
    }

    @Override
    public void onResponse(Response response) {

        if (null != callback) {
            callback.onResponse(response);
        }

        for (Map.Entry<String, File> e : ((Map<String, File>) files).entrySet()) {
            FileUtils.delete(e.getValue().getPath());
        }
    }
}
