/*
 * Receives the sender's avatar for a single-sender friend notice in the background. It posts a
 * system notification with that avatar, the sender's nickname and the message count.
 */
package com.brireza.TripleFight.module.j.notify;

import android.content.Intent;
import android.graphics.Bitmap;

import com.juxin.mumu.bean.util.BitmapUtil;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.ui.notification.NotificationHelper;

class FriendAvatarCallback implements ResponseCallback {

    final FriendCallback callback;
    final Intent intent;
    final UserInfo info;

    FriendAvatarCallback(FriendCallback callback, Intent intent, UserInfo info) {
        this.callback = callback;
        this.intent = intent;
        this.info = info;
    }

    @Override
    public void onResponse(Response res) {
        // Failed loads are skipped, as are handlers that have already notified.
        if (res.isSuccess() && !callback.owner.sent) {
            // Checked again because more messages may have arrived while the image loaded, so only
            // the newest snapshot posts.
            if (callback.messageCount >= ModuleRegistry.getMediaModule().getTotalCount()) {

                // Uses notification id 1, the same id the chat notices use.
                NotificationHelper.showNotification(App.appContext,
                        intent, 1,
                        BitmapUtil.compressBitmap((Bitmap) res.getData(), 50),
                        String.format("%s 给你发送了%d条新消息", info.getNickname(), callback.messageCount),
                        "",
                        info.getNickname() + "",
                        ModuleRegistry.getAppModule().getServerTime());
                // Stops any later callback for this handler.
                callback.owner.sent = true;
            }
        }
    }
}
