/*
 * Client-side binder proxy for ProxyCallback. onMessage writes the interface token and the message
 * string into a parcel, sends transaction code 1 through the remote binder, and rethrows any
 * exception recorded in the reply. Both parcels are recycled in finally, even when transact
 * throws.
 */
package com.brireza.TripleFight.module.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ProxyCallbackProxy implements ProxyCallback {

    private static final String DESCRIPTOR = "com.brireza.TripleFight.module.service.IMuMuProxyCallback";
    private static final int TRANSACTION_onMessage = 1;

    private IBinder remote;

    ProxyCallbackProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public void onMessage(String message) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try{
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(message);
            remote.transact(TRANSACTION_onMessage, data, reply, 0);
            reply.readException();
        }
        finally{
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
