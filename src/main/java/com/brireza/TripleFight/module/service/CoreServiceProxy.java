package com.brireza.TripleFight.module.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of CoreServiceApi. It marshals each call into a Parcel and sends it to
 * CoreServiceStub in the core service process, with the stub's codes and argument order.
 */
class CoreServiceProxy implements CoreServiceApi {

    private IBinder remote;

    CoreServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void setCallback(CSCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CoreServiceStub.DESCRIPTOR);
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            remote.transact(CoreServiceStub.TRANSACTION_setCallback, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void login(long userId, String imKey) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CoreServiceStub.DESCRIPTOR);
            data.writeLong(userId);
            data.writeString(imKey);
            remote.transact(CoreServiceStub.TRANSACTION_login, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void stop() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CoreServiceStub.DESCRIPTOR);
            remote.transact(CoreServiceStub.TRANSACTION_stop, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setLocation(double longitude, double latitude) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CoreServiceStub.DESCRIPTOR);
            data.writeDouble(longitude);
            data.writeDouble(latitude);
            remote.transact(CoreServiceStub.TRANSACTION_setLocation, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setServerType(int serverType) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CoreServiceStub.DESCRIPTOR);
            data.writeInt(serverType);
            remote.transact(CoreServiceStub.TRANSACTION_setServerType, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
