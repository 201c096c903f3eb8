package com.brireza.TripleFight.third.photoutils;

import android.content.Context;
import android.content.Intent;

/**
 * 图片选择: pick opens PhotoTransferActivity, which lets the user choose pictures and hands the
 * paths to the callback.
 */
public class PhotoPicker {
    private static PhotoPicker instance;

    PhotoPickCallback callback;
    int maxCount;

    private PhotoPicker() {
    }

    public static PhotoPicker getInstance() {
        if (instance == null) {
            instance = new PhotoPicker();
        }
        return instance;
    }

    /**
     * @param max 最多可选张数
     */
    public void pick(Context context, int max, PhotoPickCallback callback) {
        this.callback = callback;
        this.maxCount = max;
        Intent intent = new Intent(context, PhotoTransferActivity.class);
        if (!(context instanceof android.app.Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Hands the chosen paths to the waiting callback, once.
     */
    void deliver(String... paths) {
        PhotoPickCallback cb = callback;
        callback = null;
        if (cb != null)
            cb.onPicked(paths);
    }
}
