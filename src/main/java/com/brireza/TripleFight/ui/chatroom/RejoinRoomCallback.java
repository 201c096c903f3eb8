/*
 * Handles the reply to a request made on re-entering the chat room. A successful reply's data is
 * applied to the chat room fragment as its room info.
 */
package com.brireza.TripleFight.ui.chatroom;

import com.brireza.TripleFight.module.center.tag.TagStats;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

/**
 * 重新进入聊天室的回调（无加载框）
 */
class RejoinRoomCallback implements ResponseCallback {
    final ChatRoomFragment fragment;

    RejoinRoomCallback(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response response) {
        // A failed reply is ignored, so the fragment keeps the room info it already shows.
        if (response.isOk()) {
            fragment.applyRoomInfo((TagStats) response.getData());
        }
    }
}
