/*
 * Sends a single synchronous call, code 1 under the IRootFreeClient token, over the wrapped binder
 * and turns the reply into a boolean.
 */
package com.zenralix.security.service.core.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class RootFreeClientProxy
    implements IRootFreeClient
{
    private IBinder remote;

    RootFreeClientProxy(IBinder paramIBinder)
    {
        this.remote = paramIBinder;
    }

    /**
     * Writes the string, blocks for the reply, rethrows any recorded exception, then reads an int
     * in which any nonzero value means true. Both parcels are recycled even if transact throws.
     */
    public final boolean isAllowed(String paramString)
            throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.client.internal.IRootFreeClient");
            localParcel1.writeString(paramString);
            this.remote.transact(1, localParcel1, localParcel2, 0);
            localParcel2.readException();
            int i = localParcel2.readInt();
            boolean bool = false;
            if (i != 0)
                bool = true;
            return bool;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    public final IBinder asBinder()
    {
        return this.remote;
    }
}
