/*
 * Binder interface for sending a message and registering a client callback.
 */
package com.brireza.TripleFight.module.service;

import android.os.IInterface;

public interface ProxyService extends IInterface {

    void sendMessage(String message);

    void registerCallback(ProxyCallback cb);
}
