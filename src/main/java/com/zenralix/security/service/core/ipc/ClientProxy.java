/*
 * Packs IClient calls into Parcels and sends them over the wrapped IBinder, using codes 1 to 6
 * that ClientStub decodes. getBinder and getRecords wait for a reply, read its exception header,
 * then read the result. start, stop, setController and setActive are sent with flag 1 (one-way)
 * and a null reply, so they return at once and nothing from the far side is reported. Every Parcel
 * is recycled in a finally block after the result has been read.
 */
package com.zenralix.security.service.core.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenralix.security.service.core.ipc2.HipsController;
import com.zenralix.security.service.core.services.NotificationRecord;

import java.util.List;

/**
 * Client side of IClient. Each call writes the interface token first, then its arguments
 * in the order the stub reads them.
 */
final class ClientProxy
    implements IClient
{
    private IBinder remote;

    ClientProxy(IBinder paramIBinder)
    {
        this.remote = paramIBinder;
    }

    public final IBinder getBinder(int paramInt)
            throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.client.internal.IClient");
            localParcel1.writeInt(paramInt);
            this.remote.transact(1, localParcel1, localParcel2, 0);
            // readException rethrows an exception the stub recorded. The stub writes a
            // no-exception header before the binder, so skipping this step would misread the
            // reply.
            localParcel2.readException();
            IBinder localIBinder = localParcel2.readStrongBinder();
            return localIBinder;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    public final void start()
            throws RemoteException
    {
        Parcel localParcel = Parcel.obtain();
        try
        {
            localParcel.writeInterfaceToken("com.zenralix.security.service.core.client.internal.IClient");
            // Code 3 with flag 1 queues the call without waiting for it; stop uses code 4 the same
            // way.
            this.remote.transact(3, localParcel, null, 1);
            return;
        }
        finally
        {
            localParcel.recycle();
        }
    }

    public final void setController(HipsController paramHipsController)
            throws RemoteException
    {
        Parcel localParcel = Parcel.obtain();
        try
        {
            localParcel.writeInterfaceToken("com.zenralix.security.service.core.client.internal.IClient");
            // A null controller is written as a null binder, which the stub passes to
            // HipsControllerStub.asInterface.
            localParcel.writeStrongBinder(paramHipsController != null ? paramHipsController.asBinder() : null);
            this.remote.transact(2, localParcel, null, 1);
            return;
        }
        finally
        {
            localParcel.recycle();
        }
    }

    public final void setActive(boolean paramBoolean)
            throws RemoteException
    {
        Parcel localParcel = Parcel.obtain();
        try
        {
            localParcel.writeInterfaceToken("com.zenralix.security.service.core.client.internal.IClient");
            // The boolean travels as int 1 or 0, and the stub treats any nonzero value as true.
            localParcel.writeInt(paramBoolean ? 1 : 0);
            this.remote.transact(5, localParcel, null, 1);
            return;
        }
        finally
        {
            localParcel.recycle();
        }
    }

    /**
     * Returns the wrapped remote binder, the same one passed to the constructor.
     */
    public final IBinder asBinder()
    {
        return this.remote;
    }

    public final void stop()
            throws RemoteException
    {
        Parcel localParcel = Parcel.obtain();
        try
        {
            localParcel.writeInterfaceToken("com.zenralix.security.service.core.client.internal.IClient");
            this.remote.transact(4, localParcel, null, 1);
            return;
        }
        finally
        {
            localParcel.recycle();
        }
    }

    public final List getRecords()
            throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.client.internal.IClient");
            this.remote.transact(6, localParcel1, localParcel2, 0);
            localParcel2.readException();
            // Builds NotificationRecord objects with their CREATOR. This must mirror the stub's
            // writeTypedList call, or the list is misread.
            List localList = localParcel2.createTypedArrayList(NotificationRecord.CREATOR);
            return localList;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }
}
