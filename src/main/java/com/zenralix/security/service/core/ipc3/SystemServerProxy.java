/*
 * Client side of the ISystemServer binder interface. Each method puts its arguments into a request
 * parcel, sends it synchronously to the remote binder with a fixed transaction code, and unpacks
 * the reply. Codes 1 to 8 and the descriptor string must match the switch in
 * SystemServerStub.onTransact, which reads arguments in the order they are written here. Four
 * methods return further service interfaces; each arrives as a binder and is wrapped by the
 * matching stub's asInterface. Both parcels come from the shared pool and are recycled in finally
 * blocks, even when transact or readException throws.
 */
package com.zenralix.security.service.core.ipc3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenralix.security.service.core.ipc2.IPackageManagerCallback;
import com.zenralix.security.service.core.services.INetworkService;
import com.zenralix.security.service.core.services.INotificationService;
import com.zenralix.security.service.core.services.IPolicyService;
import com.zenralix.security.service.core.services.IScanService;
import com.zenralix.security.service.core.services.NetworkServiceStub;
import com.zenralix.security.service.core.services.NotificationServiceStub;
import com.zenralix.security.service.core.services.PolicyServiceStub;
import com.zenralix.security.service.core.services.ScanServiceStub;

final class SystemServerProxy
  implements ISystemServer
{
  /**
   * The binder every call is sent to. asBinder hands it back so the proxy can itself be written
   * into a parcel.
   */
  private IBinder remote;

  SystemServerProxy(IBinder paramIBinder)
  {
    this.remote = paramIBinder;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final int checkAccess(String paramString, int paramInt)
    throws RemoteException
  {
    // The first parcel carries the request and the second receives the reply. The interface token
    // goes first because the stub checks it with enforceInterface before reading any argument.
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      localParcel1.writeString(paramString);
      localParcel1.writeInt(paramInt);
      // Flag 0 makes the call synchronous, so this thread waits until the remote onTransact has
      // written the reply. The string is written before the int, matching the stub's read order
      // for code 2.
      this.remote.transact(2, localParcel1, localParcel2, 0);
      // Rethrows any exception the server recorded in the reply header, so the result int is read
      // only after a successful call.
      localParcel2.readException();
      int i = localParcel2.readInt();
      return i;
    }
    finally
    {
      // Recycling returns both parcels to the pool, so neither may be touched afterwards.
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final INotificationService getExecutionService()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      this.remote.transact(3, localParcel1, localParcel2, 0);
      localParcel2.readException();
      // A null binder in the reply yields null here, because asInterface maps a null binder to
      // null.
      INotificationService localINotificationService = NotificationServiceStub.asInterface(localParcel2.readStrongBinder());
      return localINotificationService;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final INetworkService getNetworkService()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      // Code 8 is served by the stub's case 8, not by the next number after 5.
      this.remote.transact(8, localParcel1, localParcel2, 0);
      localParcel2.readException();
      INetworkService localINetworkService = NetworkServiceStub.asInterface(localParcel2.readStrongBinder());
      return localINetworkService;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final IScanService getScanService()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      this.remote.transact(4, localParcel1, localParcel2, 0);
      localParcel2.readException();
      IScanService localIScanService = ScanServiceStub.asInterface(localParcel2.readStrongBinder());
      return localIScanService;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final IPolicyService getPolicyService()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      this.remote.transact(5, localParcel1, localParcel2, 0);
      localParcel2.readException();
      IPolicyService localIPolicyService = PolicyServiceStub.asInterface(localParcel2.readStrongBinder());
      return localIPolicyService;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final int getVersion()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      this.remote.transact(1, localParcel1, localParcel2, 0);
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
  public final void registerCallback(IPackageManagerCallback callback)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      // A null callback is sent as a null binder, which the stub's asInterface turns back into
      // null before calling registerCallback.
      localParcel1.writeStrongBinder(callback != null ? callback.asBinder() : null);
      this.remote.transact(6, localParcel1, localParcel2, 0);
      localParcel2.readException();
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final void unregisterCallback(IPackageManagerCallback callback)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.loader2.internal.ISystemServer");
      localParcel1.writeStrongBinder(callback != null ? callback.asBinder() : null);
      // Same marshalling as registerCallback, but with code 7.
      this.remote.transact(7, localParcel1, localParcel2, 0);
      localParcel2.readException();
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }
}
