/*
 * Mutable settings for one image request, filled in by the caller. The defaults cache by url,
 * apply no blur and set no target view and no callbacks.
 */
package com.brireza.TripleFight.network.api;

import android.widget.ImageView;

/**
 * 图片请求参数
 */
public class ImageRequestParams {

    final RequestHelper requestHelper;

    public CacheType cacheType = CacheType.CT_Cache_Url;
    public String url = null;
    public ImageView imageView = null;
    public ResponseCallback callback = null;
    public ResponseCallback uiCallback = null;
    // 未命中缓存时返回false
    public boolean async = false;
    // 模糊半径，-1为不模糊
    public float radius = -1;

    public ImageRequestParams(RequestHelper requestHelper) {
        this.requestHelper = requestHelper;
    }
}
