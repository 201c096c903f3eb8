/*
 * Listens to the Weibo SDK's authorization during a share. On completion it parses the token from
 * the returned Bundle and stores it through TokenStore under the application context, where the
 * next shareWebpage reads it; exceptions and cancels are only logged.
 */
package com.brireza.TripleFight.common.util;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.ui.login.TokenStore;

class WeiboAuthCallback implements WeiboAuthListener {
    final WeiBoShareAct activity;

    WeiboAuthCallback(WeiBoShareAct activity) {
        this.activity = activity;
    }

    @Override
    public void onWeiboException(WeiboException arg0) {
        Logger.log("onWeiboException");
    }

    @Override
    public void onComplete(Bundle bundle) {
        Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(bundle);
        TokenStore.writeAccessToken(activity.getApplicationContext(), mAccessToken);
    }

    @Override
    public void onCancel() {
        Logger.log("onCancel");
    }
}
