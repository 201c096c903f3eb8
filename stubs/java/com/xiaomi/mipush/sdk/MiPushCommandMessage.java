// Stands in for a Xiaomi push command result (com.xiaomi.mipush.sdk): which command ("register",
// "set-alias", "unset-alias", "subscribe-topic", "unsubscribe-topic") on which argument, 0 = done.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushCommandMessage implements Serializable {
    final String command;
    final String argument;
    final long resultCode;

    MiPushCommandMessage(String command, String argument, long resultCode) {
        this.command = command;
        this.argument = argument;
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        return command + " " + argument + " -> " + resultCode;
    }
}
