/*
 * Network task for one JSON API call, built by reqServer with the Response, cache type and cache
 * key it has already prepared. On a result it logs the endpoint, user id, url and body, marks the
 * response as fresh, parses the body into it, stores the raw body under the cache key when
 * allowed, then calls the plain callback.
 */
package com.brireza.TripleFight.network.api;

import com.juxin.mumu.bean.cache.FileCache;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.module.app.App;

import java.util.Map;

class JsonRequestTask extends BaseRequest {

    final RequestHelper requestHelper;
    final ApiEndpoint apiEndpoint;
    final Response response;
    final CacheType cacheType;
    final String cacheKey;
    final ResponseCallback callback;

    JsonRequestTask(RequestHelper requestHelper, String url, Map p, Map f, ApiEndpoint apiEndpoint, Response response, CacheType cacheType, String cacheKey, ResponseCallback callback) {
        super(url, p, f);
        this.requestHelper = requestHelper;
        this.apiEndpoint = apiEndpoint;
        this.response = response;
        this.cacheType = cacheType;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    @Override
    protected void onResult(String url, String content) {
        Logger.log(this.apiEndpoint + "_uid: " + App.uid);
        Logger.log(this.apiEndpoint + "_url: " + url);
        Logger.log(this.apiEndpoint + "_content: " + content);

        // The Response may already have been delivered from the file cache; it is reused here, so
        // fromCache is reset to false before the fresh body is parsed in.
        this.response.setOk();
        this.response.setFromCache(false);
        this.response.parseJson(content);

        // isOk is read after parseJson, so content is saved only if the server accepted it.
        // Uncached types never write to the file cache.
        if (this.response.isOk() && CacheType.CT_Cache_No != this.cacheType) {
            FileCache.save(this.cacheKey, content);
        }

        if (null != this.callback) {
            this.callback.onResponse(this.response);
        }
    }
}
