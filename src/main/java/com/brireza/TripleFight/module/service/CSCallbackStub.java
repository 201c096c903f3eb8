/*
 * Server-side base for CSCallback. A subclass implements onMessage and onStatus; incoming Binder
 * transactions are decoded here and dispatched to them. asInterface returns the local object when
 * caller and callee share a process. For any other non-null binder it returns a CSCallbackProxy,
 * and for a null binder it returns null.
 */
package com.brireza.TripleFight.module.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CSCallbackStub extends Binder implements CSCallback {

    static final String DESCRIPTOR = "com.brireza.TripleFight.module.service.ICSCallback";
    /**
     * These codes are shared with CSCallbackProxy, which sends message as the first call code and
     * status as the second; both sides must keep the same numbering.
     */
    static final int TRANSACTION_onMessage = (IBinder.FIRST_CALL_TRANSACTION);
    static final int TRANSACTION_onStatus = (IBinder.FIRST_CALL_TRANSACTION + 1);

    public CSCallbackStub() {
        // Registering the descriptor lets queryLocalInterface in asInterface find this object
        // directly for callers in the same process.
        this.attachInterface(this, DESCRIPTOR);
    }

    public static CSCallback asInterface(IBinder obj) {
        if (obj == null)
            return null;

        IInterface local = obj.queryLocalInterface(DESCRIPTOR);
        if (local != null && local instanceof CSCallback)
            return (CSCallback) local;

        return new CSCallbackProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_onMessage: {
                // enforceInterface rejects a parcel whose token does not match DESCRIPTOR. The
                // reads that follow must keep the proxy's write order: id, group flag, tag,
                // sender, text.
                data.enforceInterface(DESCRIPTOR);
                long _arg0 = data.readLong();
                boolean _arg1 = (0 != data.readInt());
                String _arg2 = data.readString();
                long _arg3 = data.readLong();
                String _arg4 = data.readString();
                this.onMessage(_arg0, _arg1, _arg2, _arg3, _arg4);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onStatus: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0 = data.readInt();
                int _arg1 = data.readInt();
                String _arg2 = data.readString();
                this.onStatus(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
        }
        // Codes not handled above fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

}
