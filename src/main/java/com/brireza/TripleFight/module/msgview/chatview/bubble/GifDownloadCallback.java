/*
 * Receives the outcome of a GIF download started by GifHolder and, on success, hands the saved
 * file back to that holder to display.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import com.juxin.mumu.bean.net.DownloadListener;
import com.juxin.mumu.bean.log.Logger;

class GifDownloadCallback implements DownloadListener {
    final GifHolder holder;
    /**
     * The message's picture URL, passed to loadGifFile just as GifHolder passes it when the file
     * is already cached.
     */
    final String sourceUrl;

    GifDownloadCallback(GifHolder holder, String sourceUrl) {
        this.holder = holder;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public void onStart(String downUrl, String finalpath) {
    }

    @Override
    public void onProgress(String downUrl, int progress, long speed) {
    }

    @Override
    public void onResult(String downUrl, String finalpath, int errorcode) {
        // Only error code 0 loads the GIF; any other code is dropped without a retry.
        if (errorcode == 0) {
            Logger.info(finalpath);
            holder.loadGifFile(holder.gifView, finalpath, sourceUrl);
        }
    }
}
