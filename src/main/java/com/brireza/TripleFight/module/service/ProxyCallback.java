/*
 * Binder interface for delivering a string message to a remote callback.
 */
package com.brireza.TripleFight.module.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface ProxyCallback extends IInterface {

    void onMessage(String message) throws RemoteException;
}
