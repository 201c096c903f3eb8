/*
 * Finishes a WeChat share once the thumbnail request answers. It attaches a thumbnail, sends the
 * message through ShareHelper's wxApi, and then records the share on the chat module's
 * ActivityData.
 */
package com.brireza.TripleFight.common.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.juxin.mumu.bean.util.BitmapUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.activity.ActivityData;

class WeixinShareCallback implements ResponseCallback {
    final ShareHelper helper;
    final Activity activity;
    final WXMediaMessage message;
    final boolean session;
    final ShareData shareData;
    WeixinShareCallback(ShareHelper helper, Activity activity, WXMediaMessage message, boolean session, ShareData shareData) {
        this.helper = helper;
        this.activity = activity;
        this.message = message;
        this.session = session;
        this.shareData = shareData;
    }
    @Override
    public void onResponse(Response response) {
        Bitmap bmp = (Bitmap) response.getData();
        // A null image falls back to the bundled share_icon, so a thumbnail is always set.
        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_icon);
        }
        message.thumbData = BitmapUtil.compress(bmp, 20.0f);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The id is "webpage" followed by the current epoch milliseconds.
        req.transaction = helper.withTimestamp("webpage");
        req.message = message;
        // true sends to a single WeChat chat, false posts to the timeline.
        req.scene = session ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // Uses the wxApi that share created and registered for this WeChat request.
        helper.wxApi.sendReq(req);

        ActivityData activityData = ModuleRegistry.getChatModule().getData();
        // After sending, stores a fixed pageIndex of 2 and a pageSize chosen by session (0 for a
        // chat, 1 for the timeline) on the shared ActivityData.
        activityData.pageIndex = 2;
        if(session){
            activityData.pageSize = 0;
        }else{
            activityData.pageSize =1;
        }
        // WeiBoShareAct reads this same ShareData back through getCommonUtil.
        activityData.setCommonUtil(shareData);
    }

}
