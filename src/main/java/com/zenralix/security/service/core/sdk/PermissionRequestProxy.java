/*
 * Client side of IPermissionRequest. Each call writes the interface token and any argument into a
 * pooled parcel, transacts synchronously with the code the stub expects, rethrows any server
 * exception from the reply, then reads the result. Getters send no arguments and read a string or
 * int back; reportResultCode sends an int and waitForResult sends a long. Both parcels are
 * recycled in finally, including when transact throws.
 */
package com.zenralix.security.service.core.sdk;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class PermissionRequestProxy
  implements IPermissionRequest
{
  /**
   * Binder of the remote request. asBinder returns it so the proxy can be passed on in another
   * parcel.
   */
  private IBinder remote;

  PermissionRequestProxy(IBinder paramIBinder)
  {
    this.remote = paramIBinder;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final String getMessage()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.IPermissionRequest");
      // Code 4 returns the message string. A null string written by the stub reads back as null.
      this.remote.transact(4, localParcel1, localParcel2, 0);
      localParcel2.readException();
      String str = localParcel2.readString();
      return str;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final String getPackageName()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.IPermissionRequest");
      this.remote.transact(1, localParcel1, localParcel2, 0);
      localParcel2.readException();
      String str = localParcel2.readString();
      return str;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final String getTitle()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.IPermissionRequest");
      this.remote.transact(3, localParcel1, localParcel2, 0);
      localParcel2.readException();
      String str = localParcel2.readString();
      return str;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final int getPermissionId()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.IPermissionRequest");
      // Code 2 is the permission id.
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
  public final void reportResultCode(int paramInt)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.IPermissionRequest");
      localParcel1.writeInt(paramInt);
      // Returns only once the remote reportResultCode has run, since flag 0 waits for the reply.
      this.remote.transact(5, localParcel1, localParcel2, 0);
      localParcel2.readException();
      return;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final void waitForResult(long paramLong)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.IPermissionRequest");
      localParcel1.writeLong(paramLong);
      // Because the call is synchronous, this thread stays blocked until the remote waitForResult
      // returns. For a PendingPermissionRequest on the other side, that can take up to paramLong
      // milliseconds.
      this.remote.transact(6, localParcel1, localParcel2, 0);
      localParcel2.readException();
      return;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }
}
