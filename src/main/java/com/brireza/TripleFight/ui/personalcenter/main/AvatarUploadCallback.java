/*
 * Middle step of an avatar change, started by PersonalInfoView.onPicked. On a successful upload it
 * reads the file's HTTP path from the UploadResult and asks the user center module to set it as
 * the avatar through AvatarSetCallback. On failure it closes the loading dialog and shows a toast.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import android.util.Log;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.center.UploadResult;

class AvatarUploadCallback implements ResponseCallback {
    final PersonalInfoView view;

    AvatarUploadCallback(PersonalInfoView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            final String sendHttpImage = ((UploadResult) response.getData()).getHttpPath();
            Log.d("_test", "sendHttpImage = " + sendHttpImage);
            LoadingDialog.show(view.getContext(), "正在更换头像");
            ModuleRegistry.getUserCenterModule().setAvatar(sendHttpImage, new AvatarSetCallback(this, sendHttpImage));
        } else {
            LoadingDialog.dismiss();
            ToastUtils.show("上传头像失败");
        }
    }
}
