package com.brireza.TripleFight.module.j.notify;

import android.content.Intent;
import android.graphics.Bitmap;

import com.juxin.mumu.bean.image.BitmapUtil;
import com.brireza.TripleFight.base.manager.ModuleRegistry;
import com.brireza.TripleFight.base.request.Response;
import com.brireza.TripleFight.base.request.ResponseCallback;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.user.bean.UserInfo;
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
        if (rs.isSuccess() && (!(owner.owner.sent))) {
            if (owner.initialCount < ModuleRegistry.getMediaModule().getMessageCount())
                return;
            NotificationHelper.showNotification(
                    App.appContext, intent, 1
                    , BitmapUtil.compressBitmap((Bitmap) rs.getResult(), 50)
                    , String.format("", incoming.getNickname(), owner.initialCount)
                    , "", incoming.getNickname() + ""
                    , ModuleRegistry.getAppModule().getNotificationId()
            );
            owner.owner.sent=true;
        }
    }
}
