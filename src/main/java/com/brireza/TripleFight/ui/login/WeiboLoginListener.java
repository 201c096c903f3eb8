/*
 * Handles the result of Weibo OAuth. With a valid token it builds a WeiboAuthHelper and requests
 * the user's profile. Otherwise it shows an auth-failure toast, including the returned code if
 * there is one.
 */
package com.brireza.TripleFight.ui.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.login.weibo.WeiboAuthHelper;

class WeiboLoginListener implements WeiboAuthListener {
    final WeiboLoginHelper owner;

    WeiboLoginListener(WeiboLoginHelper owner) {
        this.owner = owner;
    }

    public void onComplete(Bundle values) {
        // A non-cancellable dialog covers the profile request. On this path it is not dismissed
        // here, and that is left to the owner's requestListener.
        LoadingDialog.show(this.owner.context, "正在加载").setCancelable(false);
        this.owner.accessToken = Oauth2AccessToken.parseAccessToken(values);
        if (this.owner.accessToken.isSessionValid()) {
            this.owner.apiRequest = new WeiboAuthHelper(this.owner.context, "WEIBO_APP_KEY", this.owner.accessToken);
            // The uid is stored in cachedText and parsed as a long. A non-numeric uid would throw
            // NumberFormatException.
            this.owner.cachedText = this.owner.accessToken.getUid();
            this.owner.apiRequest.requestUser(Long.parseLong(this.owner.cachedText), this.owner.requestListener);
            return;
        }
        // The failure text comes from a string resource. The OAuth "code" is appended only when it
        // is non-empty.
        String code = values.getString("code");
        String message = this.owner.context.getString(R.string.weibosdk_demo_toast_auth_failed);
        if (!TextUtils.isEmpty(code)) {
            message = message + "\nObtained the code: " + code;
        }
        LoadingDialog.dismiss();
        ToastUtils.show(message);
    }

    public void onWeiboException(WeiboException e) {
        LoadingDialog.dismiss();
        ToastUtils.show("登录失败");
    }

    /**
     * Cancelling only closes the dialog. Unlike the exception path, it shows no toast.
     */
    public void onCancel() {
        LoadingDialog.dismiss();
    }
}
