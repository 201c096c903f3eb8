/*
 * Settings a caller fills in for one API request: the endpoint, the values for url placeholders,
 * POST fields, files to upload, the result callbacks and the cache type, which defaults to no
 * caching.
 */
package com.brireza.TripleFight.network.api;

import java.util.Map;

/**
 * 接口请求参数
 */
public class JsonRequestParams {

    final RequestHelper requestHelper;

    public ApiEndpoint api = null;
    // url中{key}占位符的值
    public Map urlParams = null;
    // POST参数，为null时发GET请求
    public Map postParams = null;
    // 上传的文件，名称 -> File
    public Map files = null;
    public ResponseCallback callback = null;
    public ResponseCallback uiCallback = null;
    public CacheType cacheType = CacheType.CT_Cache_No;

    public JsonRequestParams(RequestHelper requestHelper) {
        this.requestHelper = requestHelper;
    }
}
