/*
 * Finishes an avatar upload. A successful response stores the returned HTTP path as the settings
 * module's avatar URL. A failed one shows a toast and sets the URL to an empty string.
 */
package com.brireza.TripleFight.module.login;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.module.center.UploadResult;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class AvatarUploadCallback implements ResponseCallback {
    final AvatarUploadListener listener;

    AvatarUploadCallback(AvatarUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Response r) {
        if (r.isSuccess()) {
            UploadResult genUrl = (UploadResult) r.getData();
            listener.settingsModule.avatarUrl = genUrl.getHttpPath();
        } else {
            ToastUtils.show("上传头像失败");
            listener.settingsModule.avatarUrl = "";
        }
        // This runs after both branches, so the pending action always goes ahead, with avatarUrl
        // either filled or empty.
        listener.action.execute();
    }
}
