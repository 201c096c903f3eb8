/*
 * Handles the end of a network image load, called by RequestTask through EventBus. On success, if
 * the ImageView's tag still equals this url, the bitmap is shown directly and no callback runs.
 * Otherwise, or on failure after the response has been marked as an error not taken from cache,
 * callback and then uiCallback are called. The tag check stops a view whose tag has since moved to
 * another url from showing this image.
 */
package com.brireza.TripleFight.network.api;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.DensityUtil;

/**
 * 网络图片请求结束（主线程）：图片控件仍在等这个url时直接显示，否则交给回调。失败时回调收到错误的response。
 */
class ImageRequestListener implements RequestTaskListener {

    final RequestHelper requestHelper;
    final ImageView imageView;
    final String url;
    final ImageRequestParams ireq;
    final Response response;

    ImageRequestListener(RequestHelper requestHelper, ImageView imageView, String url, ImageRequestParams ireq, Response response) {
        this.requestHelper = requestHelper;
        this.imageView = imageView;
        this.url = url;
        this.ireq = ireq;
        this.response = response;
    }

    @Override
    public void onSuccess(RequestTask task) {
        if (null != imageView && url.equals(imageView.getTag())) {
            try {
                // Errors while setting the bitmap are only logged; the callbacks are not called as
                // a fallback.
                DensityUtil.setImageBitmap(imageView, (Bitmap) response.getData());
            } catch (Throwable e) {
                Logger.error(e);
            }
            return;
        }
        deliver();
    }

    @Override
    public void onFailure(RequestTask task, Exception e) {
        response.setError();
        response.setFromCache(false);
        deliver();
    }

    private void deliver() {
        if (null != ireq.callback) {
            ireq.callback.onResponse(response);
        }
        if (null != ireq.uiCallback) {
            ireq.uiCallback.onResponse(response);
        }
    }
}
