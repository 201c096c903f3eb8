// Stands in for the WeChat SDK sign-in request/response (com.tencent.mm.sdk.modelmsg).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
    private SendAuth() {
    }

    /**
     * Unlike the WeChat SDK's Req, this one has no state field.
     */
    public static class Req extends BaseReq {
        public String scope;
    }

    public static class Resp extends BaseResp {
        public String code;

        public int getType() {
            return 1;
        }
    }
}
