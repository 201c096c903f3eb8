/*
 * Client-side Binder proxy for CSCallback. Each call writes the interface token and then its
 * arguments into a pooled Parcel. It sends the Parcel with a synchronous transact under a numbered
 * code, then rethrows any exception the remote side wrote into the reply. The write order must
 * match exactly the reads in CSCallbackStub.onTransact.
 */
package com.brireza.TripleFight.module.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class CSCallbackProxy implements CSCallback {

    private IBinder remote;

    CSCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public void onMessage(long msgId, boolean group, String tagId, long sender, String text) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CSCallbackStub.DESCRIPTOR);
            data.writeLong(msgId);
            // The boolean travels as an int, 1 for true and 0 for false; the stub treats any
            // nonzero value as true.
            data.writeInt((group ? 1 : 0));
            data.writeString(tagId);
            data.writeLong(sender);
            data.writeString(text);
            remote.transact(CSCallbackStub.TRANSACTION_onMessage, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels come from a shared pool and go back to it in finally, even when
            // transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onStatus(int status, int code, String message) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CSCallbackStub.DESCRIPTOR);
            data.writeInt(status);
            data.writeInt(code);
            data.writeString(message);
            remote.transact(CSCallbackStub.TRANSACTION_onStatus, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
