/*
 * Carries one share request across a delay and then routes it. Weibo goes straight to the
 * Navigator's Weibo screen, and every other type goes through ShareHelper.shareFromContext with
 * its reward callback.
 */
package com.brireza.TripleFight.common.util;

import android.content.Context;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.ui.utils.Navigator;

/**
 * Deferred share run by LoadingDialog.dismissDelayed. A null shareData shows a toast, and a null type
 * does nothing.
 */
class DelayedShare implements DelayedAction {
    final ShareHelper shareHelper;
    final ShareData shareData;
    final ShareType shareType;
    final Context context;
    DelayedShare(ShareHelper shareHelper, ShareData shareData, ShareType shareType, Context context) {
        this.shareHelper = shareHelper;
        this.shareData = shareData;
        this.shareType = shareType;
        this.context = context;
    }
    @Override
    public void execute() {
        if (shareData != null) {
            if (shareType != null) {
                // Weibo bypasses shareFromContext, so no ShareRewardCallback is created for it.
                if (ShareType.WEIBO == shareType) {
                    Navigator.shareWeibo(context, shareData);
                } else {
                    // shareFromContext casts the context to Activity, so the context given to
                    // shareWithProgress must be an Activity.
                    shareHelper.shareFromContext(context, shareType, shareData);
                }
            }
        } else {
            ToastUtils.show("请求出错");
        }
    }
}
