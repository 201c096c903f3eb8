// Stands in for the WeChat SDK response base (com.tencent.mm.sdk.modelbase). getType(): 1 sign-in,
// 2 share, 5 pay (as WXPayEntryActivity reads it).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;

    public abstract int getType();
}
