/*
 * Receives the sender's avatar for a single-sender chat in the background. It then posts a system
 * notification with that avatar, the sender's nickname, the message count and the game name.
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

class ChatAvatarCallback implements ResponseCallback {

    final ChatCallback callback;
    final Intent intent;
    final UserInfo info;

    ChatAvatarCallback(ChatCallback callback, Intent intent, UserInfo info) {
        this.callback = callback;
        this.intent = intent;
        this.info = info;
    }

    @Override
    public void onResponse(Response res) {
        // Another path has already notified for this handler, so nothing more is posted.
        if (callback.owner.sent) {
            return;
        }
        // After the early return above, the second clause is always true, so a successful response
        // alone lets the notification through.
        if (res.isSuccess() && (callback.messageCount >= ModuleRegistry.getMediaModule().getTotalCount() || !callback.owner.sent)) {
            NotificationHelper.showNotification(App.appContext,
                    intent, 1,
                    BitmapUtil.compressBitmap((Bitmap) res.getData(), 50),
                    String.format("%s 给你发送了%d条新消息", info.getNickname(), callback.messageCount),
                    "" + callback.owner.gameName + "",
                    info.getNickname() + "" + callback.owner.gameName + "",
                    ModuleRegistry.getAppModule().getServerTime());
            // Marks the handler so any later callback for it stops.
            callback.owner.sent = true;
        }
    }
}
