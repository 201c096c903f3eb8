/*
 * Server-side base for CoreServiceApi. It decodes incoming Binder transactions by code and calls
 * the matching abstract method, which CoreServiceBinder implements. asInterface returns the local
 * object for callers in the same process, otherwise a CoreServiceProxy. The codes and the order of
 * parameters here must match what the proxy writes.
 */
package com.brireza.TripleFight.module.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CoreServiceStub extends Binder implements CoreServiceApi {

    static final String DESCRIPTOR = "com.brireza.TripleFight.module.service.ICoreService";
    /**
     * There are five consecutive codes starting at FIRST_CALL_TRANSACTION; changing them breaks
     * any proxy that sends the current numbers.
     */
    static final int TRANSACTION_setCallback = (IBinder.FIRST_CALL_TRANSACTION);
    static final int TRANSACTION_login = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_stop = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_setLocation = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_setServerType = (IBinder.FIRST_CALL_TRANSACTION + 4);

    public CoreServiceStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static CoreServiceApi asInterface(IBinder obj) {
        if (obj == null)
            return null;

        IInterface local = obj.queryLocalInterface(DESCRIPTOR);
        // The instanceof check guards against a different interface registered under the same
        // descriptor; a null local means the binder belongs to another process.
        if (local != null && local instanceof CoreServiceApi)
            return (CoreServiceApi) local;

        return new CoreServiceProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Answers the framework's descriptor query so that interface checks on this binder
            // succeed.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_setCallback: {
                data.enforceInterface(DESCRIPTOR);
                // The callback arrives as a binder and is wrapped by CSCallbackStub.asInterface.
                // That gives a proxy for another process, the object itself in-process, or null
                // when no binder was sent.
                CSCallback _arg0 = CSCallbackStub.asInterface(data.readStrongBinder());
                this.setCallback(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_login: {
                data.enforceInterface(DESCRIPTOR);
                long _arg0 = data.readLong();
                String _arg1 = data.readString();
                this.login(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_stop: {
                data.enforceInterface(DESCRIPTOR);
                // stop takes no arguments, but the token is still enforced.
                this.stop();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setLocation: {
                data.enforceInterface(DESCRIPTOR);
                // Longitude is read first, matching the parameter order of setLocation.
                double _arg0 = data.readDouble();
                double _arg1 = data.readDouble();
                this.setLocation(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setServerType: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0 = data.readInt();
                this.setServerType(_arg0);
                reply.writeNoException();
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }

}
