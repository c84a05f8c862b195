package com.zenralix.security.service.manager;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of "ILocalBroadcastReceiver", for a receiver token from another process. Its writes
 * mirror LocalBroadcastReceiverStub's reads.
 */
final class LocalBroadcastReceiverProxy
	implements LocalBroadcastReceiver
{

	LocalBroadcastReceiverProxy(IBinder binder)
	{
		remote = binder;
	}

	public final void onReceive(Intent intent)
		throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("com.zenralix.security.service.manager.ILocalBroadcastReceiver");
			// 0 stands for a null intent; 1 means a parcelled intent follows.
			if (intent != null)
			{
				data.writeInt(1);
				intent.writeToParcel(data, 0);
			} else
			{
				data.writeInt(0);
			}
			remote.transact(1, data, reply, 0);
			reply.readException();
		} finally
		{
			reply.recycle();
			data.recycle();
		}
	}

	public final IBinder asBinder()
	{
		return remote;
	}

	private IBinder remote;
}
