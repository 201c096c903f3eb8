package com.brireza.TripleFight.module.j.notify;

import android.content.Intent;
import android.graphics.Bitmap;

import com.juxin.mumu.bean.image.BitmapUtil;
import com.brireza.TripleFight.base.manager.ModuleRegistry;
import com.brireza.TripleFight.base.request.Response;
import com.brireza.TripleFight.base.request.ResponseCallback;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.ui.notification.NotificationHelper;

class AvatarLoadCallback implements ResponseCallback {
    final CommandNotifyHandler owner;
    final Intent intent;

    AvatarLoadCallback(CommandNotifyHandler _owner, Intent _intent){
        owner=_owner;
        intent=_intent;
    }

    @Override
    public void onResponse(Response rs) {
        if(rs.isSuccess()){
            NotificationHelper.showNotification(
                    App.appContext, intent, 3
                    , BitmapUtil.compressBitmap((Bitmap) rs.getResult(), 5)
                    , owner.payload.getTitle(), owner.payload.getContent()
                    , owner.payload.getTitle() + ""
                    + owner.payload.getContent()
                    , ModuleRegistry.getAppModule().getNotificationId()
            );
        }
    }
}
