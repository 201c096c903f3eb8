/*
 * Routes log output given to the push SDK's LoggerInterface into the app Logger, logging the text
 * and then the Throwable when one is passed.
 */
package com.brireza.TripleFight.module.push;

import com.juxin.mumu.bean.log.Logger;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;

final class PushLogger implements LoggerInterface {
    @Override
    public void a(String content) {
        Logger.log(content);
    }

    @Override
    public void a(String content, Throwable exception) {
        Logger.log(content);
        Logger.error(exception);
    }
}
