// Stands in for the WeChat SDK pay response (com.tencent.mm.sdk.modelpay), what the stand-in answers
// a PayReq with.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public int getType() {
        return 5;
    }
}
