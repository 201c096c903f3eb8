package com.brireza.TripleFight.module.msgview.chatview.bubble;

import com.juxin.mumu.bean.net.DownloadListener;
import com.brireza.TripleFight.module.chat.message.GiftMessage;

/**
 * Plays the gift once its zip arrives, using the message captured when the download was requested.
 */
class GiftDownloadCallback implements DownloadListener{

    final GiftHolder holder;
    final GiftMessage message;

    GiftDownloadCallback(GiftHolder holder, GiftMessage message){
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onStart(String downUrl, String finalpath) {

    }

    @Override
    public void onProgress(String downUrl, int progress, long speed) {

    }

    @Override
    public void onResult(String downUrl, String finalpath, int errorcode) {
        // Non-zero error codes are ignored, so a failed download shows nothing.
        if (errorcode == 0) {
            holder.showGiftFile(message, finalpath);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
