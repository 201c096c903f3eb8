/*
 * Turns a finished avatar request for a command message into a system notification: on success the
 * loaded bitmap is compressed and shown together with the owner's message title and content, and
 * on failure nothing happens.
 */
package com.brireza.TripleFight.module.j.notify;

import android.content.Intent;
import android.graphics.Bitmap;

import com.juxin.mumu.bean.util.BitmapUtil;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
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
        // The title and content are read from owner.message when the response arrives, not when
        // the request was made. The ticker text is the title followed directly by the content.
        if(rs.isSuccess()){
            NotificationHelper.showNotification(
                    App.appContext, intent, 3
                    , BitmapUtil.compressBitmap((Bitmap) rs.getData(), 5)
                    , owner.message.getTitle(), owner.message.getContent()
                    , owner.message.getTitle() + ""
                    + owner.message.getContent()
                    , ModuleRegistry.getAppModule().getServerTime()
            );
        }
    }
}
