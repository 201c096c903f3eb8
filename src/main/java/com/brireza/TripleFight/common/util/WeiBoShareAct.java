/*
 * Invisible activity that sends a webpage share to Weibo and reacts to Weibo's reply. onCreate
 * reads the ShareData kept on the chat module's ActivityData, then creates and registers the Weibo
 * API and hands it to WeiboShareManager. If the launching Intent has isRequest set to true,
 * onCreate calls shareWebpage at once. shareWebpage sends the page with the bundled icon and the
 * stored access token, and WeiboAuthCallback saves any new token. The reply comes back through
 * onNewIntent into onResponse, which closes the screen, shows the result and reports a success
 * back.
 */
package com.brireza.TripleFight.common.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.utils.Utility;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.share.WeiboShareManager;
import com.brireza.TripleFight.ui.login.TokenStore;

public class WeiBoShareAct extends BaseActivity implements IWeiboHandler.Response {
    private IWeiboShareAPI shareApi = null;
    /**
     * Read once in onCreate from the chat module. onResponse checks it for null before using it in
     * the reward report.
     */
    private ShareData shareData;

    /**
     * Relies on shareApi created in onCreate; calling it earlier throws NullPointerException.
     */
    public void shareWebpage(ShareData shareData) {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID identifies each media object.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = shareData.getTitle();
        mediaObject.description = shareData.getDescription();

        // The thumbnail is always the bundled share_icon, whatever imageUrl the share data holds.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.share_icon);
        mediaObject.setThumbImage(bmp);
        mediaObject.actionUrl = shareData.getUrl();
        mediaObject.defaultText = "Webpage 默认文案";

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
        weiboMessage.mediaObject = mediaObject;

        /***
         * 初始化从第三方到微博的消息请求
         */
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog," + "invitation_write");
        // An empty token is passed when none has been stored; WeiboAuthCallback stores any token
        // the SDK returns.
        Oauth2AccessToken mAccessToken = TokenStore.readAccessToken(getApplicationContext());
        String token = "";
        if (mAccessToken != null) {
            token = mAccessToken.getToken();
        }
        // 发送请求消息到微博，唤起微博分享页面
        shareApi.sendRequest(this, request, authInfo, token, new WeiboAuthCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share);
        setTransitionAnimations(R.anim.activity_exit_anim, R.anim.activity_exit_anim, R.anim.activity_exit_anim, R.anim.activity_exit_anim);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Plain assignment replaces every flag already on the window with FLAG_KEEP_SCREEN_ON
        // alone.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

        // Alpha 0 makes the whole window invisible, so only Weibo's share page shows.
        layoutParams.alpha = 0.0f;
        window.setAttributes(layoutParams);

        findViewById(R.id.back).setOnClickListener(new ShareCloseListener(this));
        // Without isRequest set to true, the activity only registers the API and waits for a
        // reply, without sending a share.
        boolean isRequest = getIntent().getBooleanExtra("isRequest", false);

        // The same slot that WeixinShareCallback fills through setCommonUtil, so the most recently
        // stored share data is used.
        shareData = ModuleRegistry.getChatModule().getData().getCommonUtil();

        shareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        shareApi.registerApp();
        // WeiboEntryActivity takes Weibo's answers through the same API
        WeiboShareManager.getInstance().setWeiboApi(shareApi);
        if (isRequest) {
            shareWebpage(shareData);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A result delivered as a new Intent is parsed here and passed to onResponse.
        shareApi.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse response) {
        // finish runs first, so the screen closes for every error code; codes other than OK,
        // CANCEL and FAIL only close it.
        finish();
        switch (response.errCode) {
            case WBConstants.ErrorCode.ERR_OK:
                ToastUtils.show("分享成功!");
                if (shareData != null && shareData.getAutoId() != -1) {
                    // TYPE_WEIBO tags this report, where QQ shares use TYPE_DEFAULT.
                    ModuleRegistry.getChatModule().reportShareBack(shareData.getAutoId(), ShareHelper.TYPE_WEIBO, new WeiboRewardCallback(this));
                }
                break;
            case WBConstants.ErrorCode.ERR_CANCEL:
                ToastUtils.show("分享取消!");
                break;
            case WBConstants.ErrorCode.ERR_FAIL:
                ToastUtils.show("分享失败!");
                break;
        }
    }
}
