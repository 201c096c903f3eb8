/*
 * Caller settings for one voice download; by default it caches by url and has no callbacks.
 */
package com.brireza.TripleFight.network.api;

/**
 * 语音请求参数
 */
public class VoiceRequestParams {

    final RequestHelper requestHelper;

    public CacheType cacheType = CacheType.CT_Cache_Url;
    public String url = null;
    public ResponseCallback callback = null;
    public ResponseCallback uiCallback = null;

    public VoiceRequestParams(RequestHelper requestHelper) {
        this.requestHelper = requestHelper;
    }
}
