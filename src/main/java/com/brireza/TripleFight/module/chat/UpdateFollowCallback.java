package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.chat.net.Response;
import com.brireza.TripleFight.chat.net.ResponseCallback;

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
        // Uses the parent's manager and request, so both steps mark the same message.
        parent.manager.markMessageStatus(response.isSuccess(), parent.request);
    }
}
