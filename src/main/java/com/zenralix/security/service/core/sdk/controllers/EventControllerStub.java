/*
 * Service-side dispatcher for EventController: a subclass implements the three methods, and
 * onTransact routes codes 1, 2 and 3 to logEvent, deleteEvents and queryEvents after the
 * descriptor check. asInterface returns the local object within the process and an
 * EventControllerProxy for any other binder.
 */
package com.zenralix.security.service.core.sdk.controllers;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenralix.security.service.core.EventLog;

public abstract class EventControllerStub extends Binder
    implements EventController
{
    public EventControllerStub()
    {
        // Registering under the descriptor lets queryLocalInterface find this object, which is how
        // asInterface avoids a proxy in-process.
        attachInterface(this, "com.zenralix.security.service.core.sdk.controllers.IEventController");
    }

    public static EventController asInterface(IBinder paramIBinder)
    {
        // A null binder yields null rather than a proxy.
        if (paramIBinder == null)
            return null;
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.zenralix.security.service.core.sdk.controllers.IEventController");
        EventController localEventController;
        if ((localIInterface != null) && ((localIInterface instanceof EventController)))
            localEventController = (EventController)localIInterface;
        else
            localEventController = new EventControllerProxy(paramIBinder);
        return localEventController;
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
        throws RemoteException
    {
        boolean bool;
        switch (paramInt1)
        {
        case INTERFACE_TRANSACTION:
            paramParcel2.writeString("com.zenralix.security.service.core.sdk.controllers.IEventController");
            bool = true;
            break;
        case 1:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IEventController");
            EventLog localEventLog;
            // Mirrors the proxy's presence int: 0 passes a null EventLog to logEvent, and any
            // nonzero value has EventLog.CREATOR read the fields.
            if (paramParcel1.readInt() != 0)
                localEventLog = (EventLog)EventLog.CREATOR.createFromParcel(paramParcel1);
            else
                localEventLog = null;
            long l = logEvent(localEventLog);
            paramParcel2.writeNoException();
            paramParcel2.writeLong(l);
            bool = true;
            break;
        case 2:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IEventController");
            int i = deleteEvents(paramParcel1.readString());
            paramParcel2.writeNoException();
            paramParcel2.writeInt(i);
            bool = true;
            break;
        case 3:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IEventController");
            // The two readString calls run left to right, so the proxy's first string becomes
            // paramString1.
            EventLog[] arrayOfEventLog = queryEvents(paramParcel1.readString(), paramParcel1.readString());
            paramParcel2.writeNoException();
            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the array as a
            // return value; the proxy reads it with createTypedArray.
            paramParcel2.writeTypedArray(arrayOfEventLog, 1);
            bool = true;
            break;
        default:
            // Unknown codes go to Binder.onTransact, and its result is returned.
            bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
            break;
        }
        return bool;
    }
}
