// Stands in for a Xiaomi push message (com.xiaomi.mipush.sdk); c() is its content (the payload the
// app's server pushed). Serializable, as the app passes it in an Intent.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private final String content;

    MiPushMessage(String content) {
        this.content = content;
    }

    public String c() {
        return content;
    }
}
