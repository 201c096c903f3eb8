/*
 * Performs WeChat login. initApi creates the SDK handle, and startAuth checks that the app is
 * present and recent enough, then sends an authorization request for user info.
 */
package com.brireza.TripleFight.ui.login;

import android.content.Context;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.brireza.TripleFight.module.baseui.LoadingDialog;

public class WeChatLogin extends ThirdPartyLogin {
    /**
     * Static and assigned in initApi. startAuth uses it without a null check, so it depends on
     * login() calling initApi first.
     */
    public static IWXAPI wxApi;

    protected void startAuth() {
        // Install and API-support checks happen before registerApp and sendReq. A failed check
        // shows a toast and dismisses the dialog that login() opened.
        if (wxApi.isWXAppInstalled()) {
            if (wxApi.isWXAppSupportAPI()) {
                // The scope asks for user-info authorization. The transaction field is set to the
                // same string as the app id.
                wxApi.registerApp("WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.transaction = "WECHAT_APP_ID";
                wxApi.sendReq(req);
                return;
            }
            // The app is installed but does not support the API, so the user is told to update it.
            ToastUtils.show("请先更新微信应用");
            LoadingDialog.dismiss();
            return;
        }
        ToastUtils.show("您还没有安装微信！");
        LoadingDialog.dismiss();
    }

    protected void initApi(Context c) {
        wxApi = WXAPIFactory.createWXAPI(c, "WECHAT_APP_ID", true);
    }
}
