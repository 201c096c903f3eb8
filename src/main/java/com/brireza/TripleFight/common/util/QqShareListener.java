/*
 * Relays the Tencent SDK's answer to a QQ friend share into a ShareCallback with the stored share
 * type: errors call onFailure, completion calls onSuccess, and cancel stays silent.
 */
package com.brireza.TripleFight.common.util;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {
    final ShareHelper helper;
    final ShareCallback callback;
    final ShareType shareType;
    QqShareListener(ShareHelper helper, ShareCallback callback, ShareType shareType) {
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
    public void onComplete(Object o) {
        callback.onSuccess(shareType);
    }

}
