// Stands in for the Weibo SDK share response (com.sina.weibo.sdk.api.share); errCode is one of
// WBConstants.ErrorCode.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
}
