/*
 * Service-side binder base for ProxyService that decodes incoming transactions and dispatches them
 * to the subclass. The constructor attaches this object under the descriptor, so
 * queryLocalInterface on it returns this object. Code 1 reads a binder and converts it with
 * ProxyCallbackStub.asInterface before calling registerCallback; code 2 reads a string for
 * sendMessage. Both check the interface token first and end by writing a no-exception reply.
 */
package com.brireza.TripleFight.module.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ProxyServiceStub extends Binder implements ProxyService {

    private static final String DESCRIPTOR = "com.brireza.TripleFight.module.service.IMuMuProxyService";
    private static final int TRANSACTION_registerCallback = 1;
    private static final int TRANSACTION_sendMessage = 2;

    public ProxyServiceStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (command) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_sendMessage:
                data.enforceInterface(DESCRIPTOR);
                String request = data.readString();
                this.sendMessage(request);
                reply.writeNoException();
                return true;
            case TRANSACTION_registerCallback:
                data.enforceInterface(DESCRIPTOR);
                ProxyCallback callback = ProxyCallbackStub.asInterface(data.readStrongBinder());
                this.registerCallback(callback);
                reply.writeNoException();
                return true;
        }
        // Codes other than these go to Binder's default handling.
        return super.onTransact(command, data, reply, flags);
    }
}
