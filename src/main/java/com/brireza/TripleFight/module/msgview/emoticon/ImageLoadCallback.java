/*
 * Finishes one preload step: wakes the waiting ImagePreloader when the response came from the
 * network rather than the cache, and on success adds the URL to the owner's smileImgs so later
 * passes skip it.
 */
package com.brireza.TripleFight.module.msgview.emoticon;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class ImageLoadCallback implements ResponseCallback{
    final ImagePreloader loader;
    final String url;

    ImageLoadCallback(ImagePreloader loader, String url) {
        this.loader=loader;
        this.url = url;
    }

    @Override
    public void onResponse(Response response) {
        if(!response.isFromCache()){
            synchronized(loader){
                loader.notify();
            }
        }
        if(response.isSuccess()){
            loader.owner.smileImgs.add(url);
        }
    }
}
