/*
 * Image download run on RequestTask's background thread. It fetches the bytes with
 * BaseRequest.request and rejects anything BitmapFactory cannot decode. Unless caching is off, it
 * writes the undecoded bytes to the file-cache path for cacheUrl, may then blur the image, and
 * stores the final bitmap in the memory cache under key before filling the shared Response. Any
 * exception leaves the response untouched, and RequestTask then reports the failure.
 */
package com.brireza.TripleFight.network.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.juxin.mumu.bean.cache.FileCache;
import com.juxin.mumu.bean.cache.MemoryCache;
import com.brireza.TripleFight.module.baseui.ImageBlur;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * 从网络请求图片：原图存入文件缓存（以url为键），需要时模糊处理，结果存入内存缓存（以key为键）并放入response
 */
class ImageRequestTask extends RequestTask {

    final RequestHelper requestHelper;
    final Map post;
    final CacheType cacheType;
    final String cacheUrl;
    final float radius;
    final String key;
    final Response response;
    final ImageRequestParams ireq;

    ImageRequestTask(RequestHelper requestHelper, String url, Map post, CacheType cacheType, String cacheUrl, float radius, String key, Response response, ImageRequestParams ireq) {
        super(url);
        this.requestHelper = requestHelper;
        this.post = post;
        this.cacheType = cacheType;
        this.cacheUrl = cacheUrl;
        this.radius = radius;
        this.key = key;
        this.response = response;
        this.ireq = ireq;
    }

    @Override
    protected void doRequest() throws Exception {
        byte[] bytes = BaseRequest.request(url, post, null);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // decodeByteArray returns null for data it cannot decode; throwing makes RequestTask
        // report a failure instead of caching the bytes.
        if (bitmap == null) {
            throw new IOException("not an image: " + url);
        }

        // The file keeps the original bytes even when a blur is applied below; only the memory
        // cache gets the blurred bitmap.
        if (CacheType.CT_Cache_No != cacheType) {
            FileOutputStream out = new FileOutputStream(FileCache.getCachePath(cacheUrl));
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
        }

        // Radius 0 still blurs, and only negative values such as the default -1 skip it; the float
        // is truncated, so 2.9 blurs with radius 2.
        if (radius >= 0) {
            try {
                Bitmap blurred = ImageBlur.blur(bitmap, (int) radius, false);
                // The original is recycled only after blur returns; if blur throws, bitmap still
                // refers to the unrecycled original.
                bitmap.recycle();
                bitmap = blurred;
            } catch (Throwable e) {
                // 模糊失败时使用原图
            }
        }

        if (CacheType.CT_Cache_No != cacheType) {
            MemoryCache.getInstance().put(key, bitmap);
        }

        response.setOk();
        response.setFromCache(false);
        response.setBitmap(bitmap);
    }
}
