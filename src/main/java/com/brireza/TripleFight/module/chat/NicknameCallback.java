/*
 * Finishes a picture message after its upload. A failure marks the message failed. A success
 * stores the uploaded HTTP path as the image, rebuilds the raw content, then hands the message to
 * MessageCenter.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.chat.datacenter.MessageCenter;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.center.UploadResult;
import com.brireza.TripleFight.module.chat.message.PicMessage;

class NicknameCallback implements ResponseCallback {
    final ChatManager presenter;
    final PicMessage message;

    NicknameCallback(ChatManager chatManager, PicMessage picMessage) {
        super();
        presenter = chatManager;
        message = picMessage;
    }

    @Override
    public void onResponse(Response response) {
        if (!response.isSuccess()) {
            presenter.markFailed(message);
        } else {
            UploadResult result = (UploadResult) response.getData();
            message.setImg(result.getHttpPath());
            // Must follow setImg: the raw content is serialized from the message, so without the
            // new path the sent payload would carry the old image value.
            String rawContent = message.toJson(message);
            message.setRawContent(rawContent);
            MessageCenter.getInstance().sendDataType6(message);
        }
    }
}
