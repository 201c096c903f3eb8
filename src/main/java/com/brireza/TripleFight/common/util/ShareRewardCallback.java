/*
 * Reacts to a finished share made through shareFromContext. A QQ or QQ Zone success shows a toast
 * and, when the data's autoId is not -1, reports the share back with TYPE_DEFAULT. A copy shows
 * its own toast. Other types and every failure produce nothing.
 */
package com.brireza.TripleFight.common.util;

import android.util.Log;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.modules.ModuleRegistry;

class ShareRewardCallback implements ShareCallback {
    final ShareHelper helper;
    final ShareData shareData;

    ShareRewardCallback(ShareHelper helper, ShareData shareData) {
        this.helper = helper;
        this.shareData = shareData;
    }

    @Override
    public void onSuccess(ShareType type) {
        switch (type) {
            case QQ:
            case QQ_ZONE:
                Log.d("_test", "shareSuccess = " + type.toString());

                ToastUtils.show("分享成功!");
                if (shareData.getAutoId() != -1) {
                    ModuleRegistry.getChatModule().reportShareBack(shareData.getAutoId(), ShareHelper.TYPE_DEFAULT, new RewardCallback(this));
                }
                break;
            case COPY:
                ToastUtils.show("复制成功!");
                break;
        }
    }

    @Override
    public void onFailure(ShareType type) {

    }
}
