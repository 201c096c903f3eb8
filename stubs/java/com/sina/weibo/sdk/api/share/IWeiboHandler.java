// Stands in for the Weibo SDK handler interfaces (com.sina.weibo.sdk.api.share); Response is
// implemented by the activities that share.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse response);
    }
}
