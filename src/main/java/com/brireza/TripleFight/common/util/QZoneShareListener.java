/*
 * Relays QQ Zone share results from the Tencent SDK to a ShareCallback, tagged with the share type
 * the listener was built for. An error becomes onFailure, a completion becomes onSuccess, and a
 * cancel reports nothing.
 */
package com.brireza.TripleFight.common.util;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QZoneShareListener implements IUiListener {
    final ShareHelper helper;
    final ShareCallback callback;
    final ShareType shareType;
    QZoneShareListener(ShareHelper helper, ShareCallback callback, ShareType shareType) {
        this.helper = helper;
        this.callback = callback;
        this.shareType = shareType;
    }
    @Override
    public void onCancel() {}
    @Override
    public void onError(UiError error) {
        callback.onFailure(shareType);
    }
    @Override
    public void onComplete(Object arg0) {
        Log.d("_test", "shareToQQzone onComplete = " + arg0.toString());
        callback.onSuccess(shareType);
    }

}
