/*
 * Handles the first of two steps for a picture message. A failed upload goes straight to
 * updateSendStatus. A successful upload sets the returned HTTP path as the image, then sends the
 * picture through the manager, with UpdateFollowCallback reporting the final result.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.center.UploadResult;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.PicMessage;

class UpdateCallback implements ResponseCallback {
    final ChatManager manager;
    final ChatMessage request;

    UpdateCallback(ChatManager manager, ChatMessage message) {
        this.manager = manager;
        this.request = message;
    }

    @Override
    public void onResponse(Response response) {
        if (!response.isSuccess()) {
            manager.updateSendStatus(response.isSuccess(), request);
        } else {
            UploadResult result = (UploadResult) response.getData();
            ((PicMessage) request).setImg(result.getHttpPath());
            manager.sendPicMessage((PicMessage) request, new UpdateFollowCallback(this));
        }
    }
}
