/*
 * Client-side proxy over a held IBinder: each call writes the interface token into a fresh Parcel,
 * sends a numbered transaction, rethrows any exception recorded in the reply, then reads the
 * result. a() uses transaction 1 and returns a string; c() uses transaction 2 and returns a
 * boolean.
 */
package com.yandex.metrica.identifiers.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class t implements v_2 {
    private IBinder a;

    public t(IBinder remote){
        this.a = remote;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    @Override
    public String a() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
            _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            // Flag 0 makes the call wait for the reply, which readException then inspects.
            a.transact(1, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public boolean c() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            a.transact(2, _data, _reply, 0);
            _reply.readException();
            // Any nonzero int reads as true, for example 1 or -1; only 0 gives false.
            _result = (0 != _reply.readInt());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
}
