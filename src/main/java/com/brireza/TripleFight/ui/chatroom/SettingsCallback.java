/*
 * Receives the result of a settings list refresh and logs the server's message when the refresh
 * failed, unless the activity is already finishing.
 */
package com.brireza.TripleFight.ui.chatroom;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

/**
 * 基础数据列表(省市、行业、标签)刷新后的聊天室回调
 */
class SettingsCallback implements ResponseCallback {
    final ChatRoomActivity activity;

    SettingsCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response response) {
        // Nothing else happens on failure, and success needs no action here.
        if (!response.isSuccess() && !activity.isFinishing()) {
            Logger.log("set list not refreshed: " + response.getMessage());
        }
    }
}
