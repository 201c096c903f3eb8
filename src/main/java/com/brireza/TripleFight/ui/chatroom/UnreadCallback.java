/*
 * On a successful reply, tells the message activity's adapter that its data changed so the list
 * redraws. A failed reply leaves the list untouched.
 */
package com.brireza.TripleFight.ui.chatroom;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

/**
 * 活动信息返回后刷新消息中心列表
 */
class UnreadCallback implements ResponseCallback {
    final ChatRoomMessageAct activity;

    UnreadCallback(ChatRoomMessageAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isOk()) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
