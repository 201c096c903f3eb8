package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

/**
 * Second step after UpdateCallback's upload. It reports the send outcome for the parent's message.
 */
class UpdateFollowCallback implements ResponseCallback {
    final UpdateCallback parent;

    UpdateFollowCallback(UpdateCallback updateCallback) {
        parent = updateCallback;
    }

    @Override
    public void onResponse(Response response) {
        // Uses the parent's manager and request, so both steps mark the same message. A sent one keeps the
        // server's message id, which deleting it needs.
        if (response.isSuccess()) parent.request.setMsgId(((GiftResponse) response.getData()).getMsgId());
        parent.manager.updateSendStatus(response.isSuccess(), parent.request);
    }
}
