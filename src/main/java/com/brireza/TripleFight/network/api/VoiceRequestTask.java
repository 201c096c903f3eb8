/*
 * Downloads voice data as UTF-8 text through BaseRequest.request and saves it in the file cache
 * under cacheUrl unless caching is off. It then fills the shared Response and calls callback,
 * still on the background thread. The request goes to reqUrl, while RequestTask logs url on
 * failure.
 */
package com.brireza.TripleFight.network.api;

import com.juxin.mumu.bean.cache.FileCache;

import java.util.Map;

/**
 * 从网络请求语音内容：存入文件缓存（以url为键），放入response后交给callback（后台线程）
 */
class VoiceRequestTask extends RequestTask {

    final RequestHelper requestHelper;
    final Map post;
    final CacheType cacheType;
    final String cacheUrl;
    final String reqUrl;
    final Response response;
    final ResponseCallback callback;

    VoiceRequestTask(RequestHelper requestHelper, String url, Map post, CacheType cacheType, String cacheUrl, String reqUrl, Response response, ResponseCallback callback) {
        super(url);
        this.requestHelper = requestHelper;
        this.post = post;
        this.cacheType = cacheType;
        this.cacheUrl = cacheUrl;
        this.reqUrl = reqUrl;
        this.response = response;
        this.callback = callback;
    }

    @Override
    protected void doRequest() throws Exception {
        String content = new String(BaseRequest.request(reqUrl, post, null), "UTF-8");

        if (CacheType.CT_Cache_No != cacheType) {
            FileCache.save(cacheUrl, content);
        }

        response.setOk();
        response.setFromCache(false);
        response.setContent(content);

        // callback runs before RequestTask posts its listener, and an exception thrown by callback
        // counts as a failed request.
        if (null != callback) {
            callback.onResponse(response);
        }
    }
}
