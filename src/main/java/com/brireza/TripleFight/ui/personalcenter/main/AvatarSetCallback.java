/*
 * Last step of an avatar change, after AvatarUploadCallback has uploaded the image. It closes the
 * loading dialog in every case, then either stores the new URL as the cached avatar and posts
 * MT_Update_MyInfo, or shows the server message as a toast.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import android.text.TextUtils;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.LoadingDialog;

class AvatarSetCallback implements ResponseCallback {
    final AvatarUploadCallback uploadCallback;
    final String avatarUrl;

    AvatarSetCallback(AvatarUploadCallback uploadCallback, String avatarUrl) {
        this.uploadCallback = uploadCallback;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onResponse(Response response) {
        LoadingDialog.dismiss();

        if (response.isSuccess()) {
            ModuleRegistry.getUserCenterModule().getUserInfo().setAvatar(avatarUrl);
            EventBus.getInstance().post(MessageType.MT_Update_MyInfo, (EventData) null);
        } else {
            // A null or empty server message falls back to a fixed failure text.
            ToastUtils.show(TextUtils.isEmpty(response.getMessage()) ? "设置头像失败" : response.getMessage());
        }
    }
}
