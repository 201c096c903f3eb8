/*
 * Receiving side of ProxyCallback, plus the factory that chooses between a local object and a
 * proxy. asInterface returns null for a null binder. It returns the local ProxyCallback when
 * queryLocalInterface finds one under the descriptor, and otherwise wraps the binder in
 * ProxyCallbackProxy. onTransact checks the interface token, reads the string, calls the
 * subclass's onMessage and writes a no-exception reply; it answers INTERFACE_TRANSACTION with the
 * descriptor. Being abstract, the class leaves asBinder to subclasses.
 */
package com.brireza.TripleFight.module.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ProxyCallbackStub extends Binder implements ProxyCallback {

    private static final String DESCRIPTOR = "com.brireza.TripleFight.module.service.IMuMuProxyCallback";
    private static final int TRANSACTION_onMessage = 1;

    public static ProxyCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        if (iInterface == null || !(iInterface instanceof ProxyCallback)) {
            return new ProxyCallbackProxy(iBinder);
        }
        return ((ProxyCallback) iInterface);
    }

    @Override
    public boolean onTransact(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (command) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_onMessage:
                data.enforceInterface(DESCRIPTOR);
                String message = data.readString();
                onMessage(message);
                reply.writeNoException();
                return true;
            // Codes other than these go to Binder's default handling.
            default:
                return super.onTransact(command, data, reply, flags);
        }
    }
}
