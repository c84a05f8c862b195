/*
 * Receives Binder transactions for IClient and turns each code into a call on the abstract methods
 * a subclass supplies. It writes replies only for codes 1 and 6, which ClientProxy reads
 * synchronously. asInterface gives callers an IClient for any binder, local or remote.
 */
package com.zenralix.security.service.core.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenralix.security.service.core.ipc2.HipsControllerStub;

import java.util.List;

public abstract class ClientStub extends Binder
    implements IClient
{
    /**
     * A null binder gives null. If the binder returns a local IClient for this descriptor, that
     * object is used directly; otherwise calls are marshalled through a new ClientProxy.
     */
    public static IClient asInterface(IBinder paramIBinder)
    {
        if (paramIBinder == null)
            return null;
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.zenralix.security.service.core.client.internal.IClient");
        if ((localIInterface != null) && ((localIInterface instanceof IClient)))
            return (IClient)localIInterface;
        return new ClientProxy(paramIBinder);
    }

    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
            throws RemoteException
    {
        switch (paramInt1)
        {
        default:
            return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        // Answers descriptor queries with the interface name.
        case INTERFACE_TRANSACTION:
            paramParcel2.writeString("com.zenralix.security.service.core.client.internal.IClient");
            return true;
        case 1:
            // enforceInterface checks the token the proxy wrote first and throws SecurityException
            // on a mismatch. Each case repeats this check before reading its arguments.
            paramParcel1.enforceInterface("com.zenralix.security.service.core.client.internal.IClient");
            IBinder localIBinder = getBinder(paramParcel1.readInt());
            paramParcel2.writeNoException();
            paramParcel2.writeStrongBinder(localIBinder);
            return true;
        // Codes 2 to 5 arrive one-way from the proxy, so no reply is written for them.
        case 2:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.client.internal.IClient");
            setController(HipsControllerStub.asInterface(paramParcel1.readStrongBinder()));
            return true;
        case 3:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.client.internal.IClient");
            start();
            return true;
        case 4:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.client.internal.IClient");
            stop();
            return true;
        case 5:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.client.internal.IClient");
            setActive(paramParcel1.readInt() != 0);
            return true;
        // Every other case returns inside the switch, so only code 6 falls through to the code
        // below it.
        case 6:
        }
        paramParcel1.enforceInterface("com.zenralix.security.service.core.client.internal.IClient");
        List localList = getRecords();
        paramParcel2.writeNoException();
        paramParcel2.writeTypedList(localList);
        return true;
    }
}
