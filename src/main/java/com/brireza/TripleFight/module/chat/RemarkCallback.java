/*
 * Finishes a voice message after its upload. On failure the message is marked failed. On success
 * the uploaded HTTP path becomes the message URL, the raw content is rebuilt from it, and
 * MessageCenter sends the message.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.chat.datacenter.MessageCenter;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.center.UploadResult;
import com.brireza.TripleFight.module.chat.message.VoiceMessage;

class RemarkCallback implements ResponseCallback {

    final ChatManager presenter;
    final VoiceMessage message;

    RemarkCallback(ChatManager presenter, VoiceMessage voiceMessage) {
        super();
        this.presenter = presenter;
        message = voiceMessage;
    }

    @Override
    public void onResponse(Response response) {
        if (!response.isSuccess()) {
            presenter.markFailed(message);
        } else {
            UploadResult uploadResult = (UploadResult) response.getData();
            message.setUrl(uploadResult.getHttpPath());
            // Serialized only after setUrl, so the raw content that is sent carries the uploaded
            // path and not the earlier URL.
            String rawContent = message.toJson(message);
            message.setRawContent(rawContent);
            MessageCenter.getInstance().sendDataType6(message);
        }
    }
}
