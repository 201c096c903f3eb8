/*
 * Response callback that, once an image request succeeds, shows one system notification for a
 * group's new messages, with the returned bitmap as its picture. It reads the message count
 * through the owning GroupMessageHandler, and the group's name and sent flag one level further up.
 * It sets that flag after posting, so later responses do nothing.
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

class GroupImageCallback implements ResponseCallback{
    final GroupMessageHandler owner;
    final Intent intent;
    final UserInfo notice;

    GroupImageCallback(GroupMessageHandler _owner,Intent _intent,UserInfo _notice){
        owner=_owner;
        intent=_intent;
        notice=_notice;
    }

    @Override
    public void onResponse(Response rs) {
        // Posts only while the group's sent flag is still false and the response reports success;
        // the count is also compared with the media module's total.
        if ((!owner.owner.sent) && rs.isSuccess() &&
                (owner.initialCount >= ModuleRegistry.getMediaModule().getTotalCount() || !(owner.owner.sent))) {
            // The response bitmap is compressed at quality 50. The first text line embeds the
            // sender's nickname and initialCount, and the second wraps the group name in brackets.
            NotificationHelper.showNotification(
                    App.appContext, intent, 1
                    , BitmapUtil.compressBitmap((Bitmap) rs.getData(), 50)
                    , String.format("%s 给你发送了%d条新消息", notice.getNickname(), owner.initialCount)
                    , "[" + owner.owner.name + "]"
                    , notice.getNickname() + "" + owner.owner.name
                    , ModuleRegistry.getAppModule().getServerTime()
            );
            // Marking the group as sent stops any later response from posting the same
            // notification again.
            owner.owner.sent=true;
        }
    }
}
