/*
 * Handles the server's reply to a gift message. A failed request tells the listener at once. A
 * reply with result code 1 fills in the server's count, status, message id and cost, refreshes the
 * user's own profile and sends the message through MessageCenter, with SendResultCallback telling
 * the listener later. Any other code marks the message with status 2 and message id -1, tells the
 * listener, deletes the message through the presenter, and may post a notice carrying the server's
 * text.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.modules.ModuleRegistry;
import android.text.TextUtils;

import com.brireza.TripleFight.chat.datacenter.MessageCenter;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.chat.message.GiftMessage;

class SendMessageCallback implements ResponseCallback {
    final ChatManager presenter;
    final GiftMessage message;
    final SingleMessageListener listener;
    final ChatType chatTarget;

    SendMessageCallback(ChatManager presenter, GiftMessage message, SingleMessageListener listener, ChatType chatTarget) {
        this.presenter = presenter;
        this.message = message;
        this.listener = listener;
        this.chatTarget = chatTarget;
    }

    @Override
    public void onResponse(Response response) {
        if (!response.isSuccess()) {
            listener.onMessage(false, message);
        } else {
            GiftResponse giftResponse = (GiftResponse) response.getData();
            // Set before the branch, so both outcomes carry the server time.
            message.setTime(ModuleRegistry.getAppModule().getServerTime());
            if (giftResponse.getResultCode() == 1) {
                // The level from the response is stored as the gift count.
                message.setGiftCount(giftResponse.getLevel());
                message.setStatus(1);
                message.setMsgId(giftResponse.getMsgId());
                message.setCost(giftResponse.getCost());
                // 送出礼物后重新取个人资料, 服务器的钻石数经 updateDiamond 告诉游戏、资料和顶栏
                ModuleRegistry.getUserCenterModule().loadMyInfo(new ResponseCallback() {
                    @Override
                    public void onResponse(Response r) {
                        // Acts only on a fresh, successful profile load; a cached response is
                        // skipped. The diamond count is narrowed to int.
                        if (r.isSuccess() && !r.isFromCache()) ModuleRegistry.getUserCenterModule().updateDiamond((int) ModuleRegistry.getUserCenterModule().getUserInfo().getDiamond(), message.getChannelId());
                    }
                });
                // Serialized after all the setters above, so the raw content holds the server's
                // values.
                message.setRawContent(message.toJson(message));

                MessageCenter.getInstance().sendDataWithCallback(message, new SendResultCallback(this));
            } else {
                message.setStatus(2);
                message.setMsgId(-1L);
                message.setRawContent(message.toJson(message));
                // The listener gets true here even though the gift was refused; status 2 is what
                // tells the two outcomes apart.
                listener.onMessage(true, message);

                presenter.deleteMessage(message.getType(), message.getWhisperId(), message.getMsgId());

                // Posts a notice only when the server sent non-empty text.
                if (!TextUtils.isEmpty(giftResponse.getText())) {
                    presenter.sendNoticeMessage(chatTarget, message.getChannelId(), giftResponse.getText());
                }
            }
        }
    }
}
