/*
 * Dispatches binder transactions for IPermissionRequest onto a subclass's methods, such as those
 * of PendingPermissionRequest. For codes 1 to 6 it checks the interface token, reads any argument
 * and calls the method. It then writes a no-exception header before the result, matching the order
 * in which the proxy reads. The constructor attaches the object under its descriptor, so in the
 * same process asInterface returns it directly and calls skip marshalling.
 */
package com.zenralix.security.service.core.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side of IPermissionRequest. Codes: 1 package name, 2 permission id, 3 title, 4 message,
 * 5 report result, 6 wait. PermissionRequestProxy must use the same numbers.
 */
public abstract class PermissionRequestStub extends Binder
  implements IPermissionRequest
{
  public PermissionRequestStub()
  {
    attachInterface(this, "com.zenralix.security.service.core.sdk.IPermissionRequest");
  }

  public static IPermissionRequest asInterface(IBinder paramIBinder)
  {
    IPermissionRequest localObject;
    if (paramIBinder == null)
    {
      localObject = null;
    }
    else
    {
      // In the same process this finds the object attached in the constructor. The instanceof
      // check guards against a different type attached under the same name.
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.zenralix.security.service.core.sdk.IPermissionRequest");
      if ((localIInterface != null) && ((localIInterface instanceof IPermissionRequest)))
        localObject = (IPermissionRequest)localIInterface;
      else
        localObject = new PermissionRequestProxy(paramIBinder);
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
      paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.IPermissionRequest");
      String str4 = getPackageName();
      paramParcel2.writeNoException();
      paramParcel2.writeString(str4);
      bool = true;
      break;
    }
    case 2:
    {
      paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.IPermissionRequest");
      int j = getPermissionId();
      paramParcel2.writeNoException();
      paramParcel2.writeInt(j);
      bool = true;
      break;
    }
    case 3:
    {
      paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.IPermissionRequest");
      String str3 = getTitle();
      paramParcel2.writeNoException();
      paramParcel2.writeString(str3);
      bool = true;
      break;
    }
    case 4:
    {
      paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.IPermissionRequest");
      String str2 = getMessage();
      paramParcel2.writeNoException();
      paramParcel2.writeString(str2);
      bool = true;
      break;
    }
    case 5:
    {
      paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.IPermissionRequest");
      // The int is the result code chosen by the caller. In PendingPermissionRequest,
      // reportResultCode stores it and wakes any waiters.
      int i = paramParcel1.readInt();
      reportResultCode(i);
      paramParcel2.writeNoException();
      bool = true;
      break;
    }
    case 6:
    {
      paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.IPermissionRequest");
      long l = paramParcel1.readLong();
      // Runs on the binder thread handling this call, which stays occupied for as long as
      // waitForResult blocks. The reply is sent only after it returns.
      waitForResult(l);
      paramParcel2.writeNoException();
      bool = true;
      break;
    }
    case INTERFACE_TRANSACTION:
      paramParcel2.writeString("com.zenralix.security.service.core.sdk.IPermissionRequest");
      bool = true;
      break;
    default:
      // Other codes fall through to Binder.onTransact.
      bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      break;
    }
    return bool;
  }
}
