/*
 * Client-side marshalling for EventController. Each call writes the IEventController descriptor
 * and its arguments into a pooled Parcel, makes a blocking transact on the remote binder, rethrows
 * any exception the service side reported, and reads the typed result.
 * EventControllerStub.asInterface creates this class for binders that live in another process.
 */
package com.zenralix.security.service.core.sdk.controllers;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenralix.security.service.core.EventLog;

final class EventControllerProxy
    implements EventController
{
    private IBinder remote;

    EventControllerProxy(IBinder paramIBinder)
    {
        this.remote = paramIBinder;
    }

    @Override
    public final IBinder asBinder()
    {
        return this.remote;
    }

    @Override
    public final int deleteEvents(String paramString)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            // The descriptor here is the IEventController string, and it must match the stub's
            // string exactly or enforceInterface rejects the call.
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IEventController");
            localParcel1.writeString(paramString);
            // Code 2 is deleteEvents in the stub's switch. Codes and argument order must stay
            // aligned on both sides.
            this.remote.transact(2, localParcel1, localParcel2, 0);
            localParcel2.readException();
            int i = localParcel2.readInt();
            return i;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final long logEvent(EventLog paramEventLog)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IEventController");
            // The EventLog may be null, so a 1 or 0 presence int is written first. The stub reads
            // that int before deciding whether to call EventLog.CREATOR.
            if (paramEventLog != null)
            {
                localParcel1.writeInt(1);
                paramEventLog.writeToParcel(localParcel1, 0);
            }
            else
            {
                localParcel1.writeInt(0);
            }
            // Code 1 selects logEvent, and the reply holds an exception header followed by a long.
            this.remote.transact(1, localParcel1, localParcel2, 0);
            localParcel2.readException();
            long l = localParcel2.readLong();
            return l;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final EventLog[] queryEvents(String paramString1, String paramString2)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IEventController");
            localParcel1.writeString(paramString1);
            localParcel1.writeString(paramString2);
            this.remote.transact(3, localParcel1, localParcel2, 0);
            localParcel2.readException();
            // createTypedArray rebuilds each EventLog through its CREATOR, pairing with the stub's
            // writeTypedArray. A null array or null element comes back as null.
            EventLog[] arrayOfEventLog = (EventLog[])localParcel2.createTypedArray(EventLog.CREATOR);
            return arrayOfEventLog;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }
}
