// Stands in for the Weibo SDK constants (com.sina.weibo.sdk.constant): share answer codes
// 0 success, 1 cancelled, 2 failed.
package com.sina.weibo.sdk.constant;

public final class WBConstants {
    private WBConstants() {
    }

    public interface ErrorCode {
        int ERR_OK = 0;
        int ERR_CANCEL = 1;
        int ERR_FAIL = 2;
    }
}
