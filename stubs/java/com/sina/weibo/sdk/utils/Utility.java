// Stands in for the Weibo SDK utilities (com.sina.weibo.sdk.utils): generateGUID gives a fresh
// random id.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public final class Utility {
    private Utility() {
    }

    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
