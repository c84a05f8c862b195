/*
 * Server side of the ISystemServer binder interface: a subclass supplies the interface methods,
 * and onTransact turns each incoming transaction code into a call on one of them. For codes 1 to 8
 * it checks the interface token, reads arguments in the order SystemServerProxy writes them, and
 * invokes the method. It then writes a no-exception header followed by the result. Service getters
 * send their interfaces back as binders, and callbacks arrive as binders that are wrapped before
 * use.
 */
package com.zenralix.security.service.core.ipc3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenralix.security.service.core.ipc2.PackageManagerCallbackStub;
import com.zenralix.security.service.core.ipc2.IPackageManagerCallback;
import com.zenralix.security.service.core.services.INetworkService;
import com.zenralix.security.service.core.services.INotificationService;
import com.zenralix.security.service.core.services.IPolicyService;
import com.zenralix.security.service.core.services.IScanService;

public abstract class SystemServerStub extends Binder
  implements ISystemServer
{
  /**
   * Returns null for a null binder. Returns the object itself when it lives in this process and
   * implements ISystemServer. Otherwise returns a proxy that marshals every call.
   */
  public static ISystemServer asInterface(IBinder paramIBinder)
  {
    ISystemServer localObject;
    if (paramIBinder == null)
    {
      localObject = null;
    }
    else
    {
      // queryLocalInterface finds an object only if one was attached under this descriptor in the
      // current process. The instanceof check guards against an object of another type attached
      // under the same name.
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      if ((localIInterface != null) && ((localIInterface instanceof ISystemServer)))
        localObject = (ISystemServer)localIInterface;
      else
        localObject = new SystemServerProxy(paramIBinder);
    }
    return localObject;
  }

  @Override
  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    boolean bool;
    // paramInt1 is the transaction code, paramParcel1 the request and paramParcel2 the reply.
    switch (paramInt1)
    {
    case 1:
    {
      // enforceInterface throws SecurityException when the caller's token differs from this
      // descriptor, so no method runs for a mismatched interface.
      paramParcel1.enforceInterface("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      int k = getVersion();
      // The no-exception header must come before the result, because the proxy calls readException
      // before readInt.
      paramParcel2.writeNoException();
      paramParcel2.writeInt(k);
      bool = true;
      break;
    }
    case 2:
    {
      paramParcel1.enforceInterface("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      // Reads the string, then the int, mirroring the proxy's write order. Swapping them would
      // misread the parcel.
      String str5 = paramParcel1.readString();
      int j = paramParcel1.readInt();
      int n = checkAccess(str5, j);
      paramParcel2.writeNoException();
      paramParcel2.writeInt(n);
      bool = true;
      break;
    }
    case 3:
    {
      paramParcel1.enforceInterface("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      INotificationService localINotificationService = getExecutionService();
      paramParcel2.writeNoException();
      // A null service is written as a null binder, which the proxy turns back into null.
      paramParcel2.writeStrongBinder(localINotificationService != null ? localINotificationService.asBinder() : null);
      bool = true;
      break;
    }
    case 4:
    {
      paramParcel1.enforceInterface("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      IScanService localIScanService = getScanService();
      paramParcel2.writeNoException();
      paramParcel2.writeStrongBinder(localIScanService != null ? localIScanService.asBinder() : null);
      bool = true;
      break;
    }
    case 5:
    {
      paramParcel1.enforceInterface("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      IPolicyService localIPolicyService = getPolicyService();
      paramParcel2.writeNoException();
      paramParcel2.writeStrongBinder(localIPolicyService != null ? localIPolicyService.asBinder() : null);
      bool = true;
      break;
    }
    case 6:
    {
      paramParcel1.enforceInterface("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      // A null binder becomes a null callback, which is passed to registerCallback unchanged.
      IPackageManagerCallback callback = PackageManagerCallbackStub.asInterface(paramParcel1.readStrongBinder());
      registerCallback(callback);
      paramParcel2.writeNoException();
      bool = true;
      break;
    }
    case 7:
    {
      paramParcel1.enforceInterface("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      IPackageManagerCallback callback = PackageManagerCallbackStub.asInterface(paramParcel1.readStrongBinder());
      unregisterCallback(callback);
      paramParcel2.writeNoException();
      bool = true;
      break;
    }
    case 8:
    {
      paramParcel1.enforceInterface("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      INetworkService localINetworkService = getNetworkService();
      paramParcel2.writeNoException();
      paramParcel2.writeStrongBinder(localINetworkService != null ? localINetworkService.asBinder() : null);
      bool = true;
      break;
    }
    // Its reply is the bare descriptor, with no no-exception header.
    case INTERFACE_TRANSACTION:
      paramParcel2.writeString("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      bool = true;
      break;
    default:
      // Other codes go to Binder.onTransact, which handles the platform's own codes and returns
      // false for the rest.
      bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      break;
    }
    return bool;
  }
}
