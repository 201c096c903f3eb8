/*
 * Handles the response to the first room join. The loading dialog is closed in every case. On
 * success the response data is passed to the fragment as TagStats. On failure the server message
 * is shown, or a network error text in its place.
 */
package com.brireza.TripleFight.ui.chatroom;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.center.tag.TagStats;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.utils.InputValidator;

/**
 * 首次进入聊天室的回调：关闭加载框，成功时显示聊天室
 */
class JoinRoomCallback implements ResponseCallback {
    final ChatRoomFragment fragment;

    JoinRoomCallback(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response response) {
        // The dialog is closed before the result is checked, so it closes on both success and
        // failure.
        LoadingDialog.dismiss();
        if (response.isOk()) {
            // The data is cast with no check, so a successful response must carry a TagStats.
            fragment.applyRoomInfo((TagStats) response.getData());
        } else {
            ToastUtils.show(InputValidator.orNetworkError(response.getMessage()));
        }
    }
}
