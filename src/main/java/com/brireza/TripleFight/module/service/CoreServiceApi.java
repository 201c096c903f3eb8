/*
 * Binder interface of the core IM service. The caller registers a CSCallback, then drives login,
 * stop, location and server type. The STATUS_ constants are the values reported through
 * CSCallback.onStatus.
 */
package com.brireza.TripleFight.module.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface CoreServiceApi extends IInterface {

    /**
     * The values are not in declaration order: the TCP states are 2 and 3, and the key results are
     * 4 and 5.
     */
    static final int STATUS_LOGIN_SUCCESS = 0;
    static final int STATUS_LOGIN_FAIL = 1;
    static final int STATUS_GET_KEY_SUCCESS = 4;
    static final int STATUS_GET_KEY_FAIL = 5;
    static final int STATUS_TCP_CONNECTED = 2;
    static final int STATUS_TCP_DISCONNECTED = 3;

    abstract void setCallback(CSCallback callback) throws RemoteException;

    abstract void login(long userId, String imKey) throws RemoteException;

    abstract void stop() throws RemoteException;

    abstract void setLocation(double longitude, double latitude) throws RemoteException;

    abstract void setServerType(int serverType) throws RemoteException;


}
