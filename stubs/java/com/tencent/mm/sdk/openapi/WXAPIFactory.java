// Stands in for the WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory + the IWXAPI it makes). There
// is no WeChat app: the stand-in says it is installed, and sendReq answers the way WeChat does, by
// starting the app's <package>.wxapi.WXEntryActivity (sign-in, share) or .wxapi.WXPayEntryActivity
// (pay) with the answer in the intent; that activity's handleIntent hands it to its onResp:
//   SendAuth.Req        -> SendAuth.Resp, ERR_OK, code = setAuthCodeForTest's value ("wx-auth-code");
//   SendMessageToWX.Req -> SendMessageToWX.Resp, ERR_OK (shared);
//   PayReq              -> PayResp, ERR_USER_CANCEL (unpaid), unless a test called
//                          setPayAnswerForTest(true): then ERR_OK, for that next payment only.
// It keeps the last request sent and the app ids registered, for tests to read.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {
    private static String authCode = "wx-auth-code";
    private static boolean payPaid = false;
    private static BaseReq lastRequest;
    private static final java.util.List<String> registered = new java.util.ArrayList<String>();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context);
    }

    /** Tests only: the code that the next sign-ins answer with. */
    public static void setAuthCodeForTest(String code) {
        authCode = code;
    }

    /** Tests only: true makes the next WeChat payment answer paid (once); otherwise it answers unpaid. */
    public static void setPayAnswerForTest(boolean paid) {
        payPaid = paid;
    }

    /** Tests only: the last request sent to WeChat. */
    public static BaseReq lastRequestForTest() {
        return lastRequest;
    }

    /** Tests only: the app ids registered with WeChat, oldest first. */
    public static java.util.List<String> registeredForTest() {
        synchronized (registered) {
            return new java.util.ArrayList<String>(registered);
        }
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        public boolean isWXAppInstalled() {
            return true;
        }

        public boolean isWXAppSupportAPI() {
            return true;
        }

        public boolean registerApp(String appId) {
            synchronized (registered) {
                registered.add(appId);
            }
            return true;
        }

        public boolean sendReq(BaseReq req) {
            lastRequest = req;
            String activity = ".wxapi.WXEntryActivity";
            Intent answer = new Intent();
            if (req instanceof SendAuth.Req) {
                answer.putExtra("wx_type", 1).putExtra("wx_errcode", BaseResp.ErrCode.ERR_OK).putExtra("wx_code", authCode);
            } else if (req instanceof SendMessageToWX.Req) {
                answer.putExtra("wx_type", 2).putExtra("wx_errcode", BaseResp.ErrCode.ERR_OK);
            } else if (req instanceof PayReq) {
                activity = ".wxapi.WXPayEntryActivity";
                answer.putExtra("wx_type", 5).putExtra("wx_errcode", payPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
                payPaid = false;
            } else {
                return false;
            }
            answer.setClassName(context.getPackageName(), context.getPackageName() + activity);
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(answer);
            return true;
        }

        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            BaseResp resp;
            switch (intent == null ? 0 : intent.getIntExtra("wx_type", 0)) {
                case 1:
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra("wx_code");
                    resp = auth;
                    break;
                case 2:
                    resp = new SendMessageToWX.Resp();
                    break;
                case 5:
                    resp = new PayResp();
                    break;
                default:
                    return false;
            }
            resp.errCode = intent.getIntExtra("wx_errcode", BaseResp.ErrCode.ERR_SENT_FAILED);
            handler.onResp(resp);
            return true;
        }
    }
}
