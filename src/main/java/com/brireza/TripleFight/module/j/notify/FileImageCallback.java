/*
 * Avatar callback for the single-sender file-message path. It posts a notification with the
 * compressed avatar, the sender's nickname and the count captured when the message arrived, then
 * marks the owning message sent so the other paths stop.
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

class FileImageCallback implements ResponseCallback{
    final FileMessageHandler owner;
    final Intent intent;
    final UserInfo incoming;

    FileImageCallback(FileMessageHandler _owner,Intent _intent,UserInfo _incoming){
        owner=_owner;
        intent=_intent;
        incoming=_incoming;
    }

    @Override
    public void onResponse(Response rs) {
        // Nothing is posted if the request failed or if the message was already marked sent.
        if (rs.isSuccess() && (!(owner.owner.sent))) {
            // If more messages arrived while the avatar loaded, the total is now above
            // initialCount (for example 3 < 4), so this callback steps aside for the newer
            // message's handler.
            if (owner.initialCount < ModuleRegistry.getMediaModule().getTotalCount())
                return;
            NotificationHelper.showNotification(
                    App.appContext, intent, 1
                    , BitmapUtil.compressBitmap((Bitmap) rs.getData(), 50)
                    , String.format("%s 给你发送了%d条新消息", incoming.getNickname(), owner.initialCount)
                    , "", incoming.getNickname() + ""
                    , ModuleRegistry.getAppModule().getServerTime()
            );
            owner.owner.sent=true;
        }
    }
}
