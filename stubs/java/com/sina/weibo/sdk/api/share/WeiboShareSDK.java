// Stands in for the Weibo SDK share entry (com.sina.weibo.sdk.api.share.WeiboShareSDK + the API it
// makes). There is no Weibo app: sendRequest answers the way Weibo does, by handing the sending
// activity a new intent carrying the answer (its onNewIntent, on the main thread once the looper
// runs), whose handleWeiboResponse then calls onResponse with errCode ERR_OK (shared). The auth
// listener is not needed: the stand-in Weibo counts as installed and signed in.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.constant.WBConstants;

public final class WeiboShareSDK {
    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            public boolean registerApp() {
                return true;
            }

            public boolean sendRequest(final Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                    String token, WeiboAuthListener listener) {
                final Intent answer = new Intent(activity, activity.getClass()).putExtra("wb_errcode", WBConstants.ErrorCode.ERR_OK);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        new Instrumentation().callActivityOnNewIntent(activity, answer);
                    }
                });
                return true;
            }

            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (intent == null || !intent.hasExtra("wb_errcode")) {
                    return false;
                }
                BaseResponse response = new BaseResponse();
                response.errCode = intent.getIntExtra("wb_errcode", WBConstants.ErrorCode.ERR_FAIL);
                handler.onResponse(response);
                return true;
            }
        };
    }
}
