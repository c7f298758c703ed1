// Stand-in for an internal interface of the Yandex Metrica SDK (not served): the open-device-id service calls.
package com.yandex.metrica.identifiers.impl;

import android.os.IInterface;
import android.os.RemoteException;

public interface v_2 extends IInterface {
    String a() throws RemoteException;

    boolean c() throws RemoteException;
}
