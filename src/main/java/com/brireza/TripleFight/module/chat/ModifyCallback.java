/*
 * Handles the first of two steps for a voice message. A failed upload is reported at once through
 * updateSendStatus. A successful upload sets the returned HTTP path as the message URL, then sends
 * the message through the manager, with ModifyFollowCallback reporting the final status.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.center.UploadResult;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.VoiceMessage;

class ModifyCallback implements ResponseCallback {
    final ChatManager manager;
    final ChatMessage request;

    ModifyCallback(ChatManager manager, ChatMessage message) {
        this.manager = manager;
        this.request = message;
    }

    @Override
    public void onResponse(Response response) {
        if (!response.isSuccess()) {
            manager.updateSendStatus(response.isSuccess(), request);
        } else {
            UploadResult result = (UploadResult) response.getData();
            ((VoiceMessage) request).setUrl(result.getHttpPath());
            manager.sendVoiceMessage((VoiceMessage) request, new ModifyFollowCallback(this));
        }
    }
}
