/*
 * Handles the result of uploading a custom avatar. On success it puts the returned URL into the
 * avatar options, updates the selection and rebuilds the adapter rows. On failure it shows a
 * toast.
 */
package com.brireza.TripleFight.ui.login;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.center.UploadResult;

class UploadAvatarListener implements ResponseCallback {
    final RegisterInfoAct owner;

    UploadAvatarListener(RegisterInfoAct owner) {
        this.owner = owner;
    }

    public void onResponse(Response response) {
        if (response.isOk()) {
            String url = ((UploadResult) response.getData()).getHttpPath();
            LoadingDialog.show(this.owner, "正在设置头像");
            // the uploaded avatar replaces the last option
            this.owner.avatarOptions.set(this.owner.avatarOptions.size() - 1, url);
            // Removes the "upload" key from the selection map after its slot has been replaced
            // with the URL.
            this.owner.selectionMap.remove("upload");
            // Selection is updated before the rows are regrouped and redrawn, so
            // PortraitRowView.bind reads the map after selectAvatar has changed it.
            this.owner.selectAvatar(url);
            this.owner.optionAdapter.setSelectedMap(this.owner.selectionMap);
            // The options list is regrouped into rows and the adapter is notified, so the new URL
            // appears in its slot.
            this.owner.optionAdapter.setItems(this.owner.groupIntoRows(this.owner.avatarOptions));
            this.owner.optionAdapter.notifyDataSetChanged();
            this.owner.setAvatarUrl(url);
            LoadingDialog.dismiss();
            return;
        }
        // On failure the dialog is dismissed before the toast, and the option list is left
        // unchanged.
        LoadingDialog.dismiss();
        ToastUtils.show("上传头像失败");
    }
}
