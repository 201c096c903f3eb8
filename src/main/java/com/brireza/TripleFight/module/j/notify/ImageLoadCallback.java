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

class ImageLoadCallback implements ResponseCallback{
    final PrivateMessageHandler owner;
    final Intent intent;
    final UserInfo notice;

    ImageLoadCallback(PrivateMessageHandler _owner,Intent _intent,UserInfo _notice){
        owner=_owner;
        intent=_intent;
        notice=_notice;
    }

    @Override
    public void onResponse(Response rs) {
        if ((!owner.owner.sent) && rs.isSuccess() &&
                (owner.initialCount >= ModuleRegistry.getMediaModule().getMessageCount() || !(owner.owner.sent))) {
            NotificationHelper.showNotification(
                    App.appContext, intent, 1
                    , BitmapUtil.compressBitmap((Bitmap) rs.getResult(), 50)
                    , String.format("", notice.getNickname(), owner.initialCount)
                    , owner.owner.content
                    , notice.getNickname() + "" + owner.owner.content
                    , ModuleRegistry.getAppModule().getNotificationId()
            );
            owner.owner.sent=true;
        }
    }
}
