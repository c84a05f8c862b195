/*
 * Server side of IAsyncResultReceiver: a subclass implements onMessage, and onTransact decodes
 * each code 1 transaction into one onMessage call. The constructor registers the object under its
 * descriptor, so within the same process asInterface can hand back the object itself instead of an
 * AsyncResultReceiverProxy.
 */
package com.zenralix.security.service.core.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AsyncResultReceiverStub extends Binder
  implements IAsyncResultReceiver
{
  public AsyncResultReceiverStub()
  {
    // Without this registration, queryLocalInterface would find nothing and in-process callers
    // would go through a proxy.
    attachInterface(this, "com.zenralix.security.service.core.sdk.IAsyncResultReceiver");
  }

  public static IAsyncResultReceiver asInterface(IBinder paramIBinder)
  {
    IAsyncResultReceiver localObject;
    if (paramIBinder == null)
    {
      localObject = null;
    }
    else
    {
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.zenralix.security.service.core.sdk.IAsyncResultReceiver");
      if ((localIInterface != null) && ((localIInterface instanceof IAsyncResultReceiver)))
        localObject = (IAsyncResultReceiver)localIInterface;
      else
        localObject = new AsyncResultReceiverProxy(paramIBinder);
    }
    return localObject;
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
    case 1:
    {
      paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.IAsyncResultReceiver");
      SDKMessage localSDKMessage;
      // A leading nonzero int means an SDKMessage follows in the parcel. Zero means the message is
      // null and nothing more is read for it.
      if (paramParcel1.readInt() != 0)
        localSDKMessage = (SDKMessage)SDKMessage.CREATOR.createFromParcel(paramParcel1);
      else
        localSDKMessage = null;
      // The boolean is read after the message, so the sender must write the flag, then the
      // message, then the boolean. Any nonzero int counts as true.
      onMessage(localSDKMessage, paramParcel1.readInt() != 0);
      paramParcel2.writeNoException();
      bool = true;
      break;
    }
    case INTERFACE_TRANSACTION:
      paramParcel2.writeString("com.zenralix.security.service.core.sdk.IAsyncResultReceiver");
      bool = true;
      break;
    default:
      bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      break;
    }
    return bool;
  }
}
