/*
 * Second step after ModifyCallback: reports the voice send result through the parent's manager and
 * request, so both steps mark the same message.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class ModifyFollowCallback implements ResponseCallback {
    final ModifyCallback parent;

    ModifyFollowCallback(ModifyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Response response) {
        parent.manager.updateSendStatus(response.isSuccess(), parent.request);
    }
}
