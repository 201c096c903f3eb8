// Stands in for the Xiaomi push SDK log sink (com.xiaomi.channel.commonutils.logger); set with
// com.xiaomi.mipush.sdk.Logger.setLogger. a(text) logs a line, a(text, error) a line and an error.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void a(String content);

    void a(String content, Throwable t);
}
