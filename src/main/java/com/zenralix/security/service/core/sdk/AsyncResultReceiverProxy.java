/*
 * Marshals onMessage calls into a binder transaction on the remote IBinder, so a receiver living
 * in another process gets the message and flag. Each call writes the interface token, then the
 * message behind a presence int, then the flag as an int, and waits for the reply.
 */
package com.zenralix.security.service.core.sdk;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of IAsyncResultReceiver; its writes mirror AsyncResultReceiverStub's reads.
 */
final class AsyncResultReceiverProxy
  implements IAsyncResultReceiver
{
  /**
   * Every call goes through this binder, and asBinder returns it unchanged.
   */
  private IBinder remote;

  AsyncResultReceiverProxy(IBinder paramIBinder)
  {
    this.remote = paramIBinder;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final void onMessage(SDKMessage paramSDKMessage, boolean paramBoolean)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      // The receiving side checks this descriptor before it reads any arguments.
      localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.IAsyncResultReceiver");
      // The presence int lets a null message cross the call.
      if (paramSDKMessage != null)
      {
        localParcel1.writeInt(1);
        paramSDKMessage.writeToParcel(localParcel1, 0);
      }
      else
      {
        localParcel1.writeInt(0);
      }
      localParcel1.writeInt(paramBoolean ? 1 : 0);
      // Transaction code 1 with flags 0 is a blocking call that waits for the reply parcel.
      this.remote.transact(1, localParcel1, localParcel2, 0);
      // Rethrows, in this process, any exception the remote side wrote into the reply.
      localParcel2.readException();
    }
    finally
    {
      // Runs even when transact throws, so both pooled parcels are always returned.
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }
}
