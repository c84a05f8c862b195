/*
 * Client-side LocalBroadcastService that sends each call as a synchronous transaction on the
 * remote binder under the ILocalBroadcastManager descriptor. The codes are 1 registerReceiver, 2
 * sendBroadcast, 3 sendStickyBroadcast, 4 removeStickyBroadcast and 5 unregisterReceiver, the same
 * codes LocalBroadcastServiceStub dispatches on. Each intent is preceded by an int flag: 1 with
 * the intent following, or 0 for null. Booleans come back as ints. Each call recycles its two
 * parcels in finally and rethrows service-side exceptions through readException.
 */
package com.zenralix.security.service.manager;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class LocalBroadcastServiceProxy
	implements LocalBroadcastService
{

	/**
	 * Holds the service binder that every call transacts on.
	 */
	LocalBroadcastServiceProxy(IBinder binder)
	{
		remote = binder;
	}

	public final Intent registerReceiver(IBinder broadcastReceiver,
		String str) throws RemoteException
	{
		Intent result;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("com.zenralix.security.service.manager.ILocalBroadcastManager");
			// The receiver binder goes first, then the action string; the stub reads them in this
			// order.
			data.writeStrongBinder(broadcastReceiver);
			data.writeString(str);
			remote.transact(1, data, reply, 0);
			reply.readException();
			// A 0 flag means the service returned no Intent.
			if (reply.readInt() != 0)
				result = (Intent) Intent.CREATOR.createFromParcel(reply);
			else
				result = null;
		} finally
		{
			reply.recycle();
			data.recycle();
		}
		return result;

	}

	public final void unregisterReceiver(IBinder broadcastReceiver)
		throws RemoteException
	{
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try
			{
				data.writeInterfaceToken("com.zenralix.security.service.manager.ILocalBroadcastManager");
				data.writeStrongBinder(broadcastReceiver);
				// This is code 5, not 4, because removeStickyBroadcast uses 4.
				remote.transact(5, data, reply, 0);
				reply.readException();
			} finally
			{
				reply.recycle();
				data.recycle();
			}
			return;
	}

	public final boolean sendBroadcast(Intent intent)
		throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean result = false;
		try
		{
			data.writeInterfaceToken("com.zenralix.security.service.manager.ILocalBroadcastManager");
			// The flag lets a null intent cross the binder; the stub turns a 0 flag back into
			// null.
			if (intent != null)
			{
				data.writeInt(1);
				intent.writeToParcel(data, 0);
			} else
			{
				data.writeInt(0);
			}
			remote.transact(2, data, reply, 0);
			reply.readException();
			// Any nonzero int means the service reported success.
			result = reply.readInt() != 0;
		} finally
		{
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	public final IBinder asBinder()
	{
		return remote;
	}

	public final boolean sendStickyBroadcast(Intent intent)
		throws RemoteException
	{
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			boolean result = false;
			try
			{
				data.writeInterfaceToken("com.zenralix.security.service.manager.ILocalBroadcastManager");
				if (intent != null)
				{
					data.writeInt(1);
					intent.writeToParcel(data, 0);
				} else
				{
					data.writeInt(0);
				}
				remote.transact(3, data, reply, 0);
				reply.readException();
				result = reply.readInt() != 0;
			} finally
			{
				reply.recycle();
				data.recycle();
			}
			return result;
	}

	public final void removeStickyBroadcast(Intent intent)
		throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("com.zenralix.security.service.manager.ILocalBroadcastManager");
			if (intent != null)
			{
				data.writeInt(1);
				intent.writeToParcel(data, 0);
			} else
			{
				data.writeInt(0);
			}
			remote.transact(4, data, reply, 0);
			reply.readException();
		} finally
		{
			reply.recycle();
			data.recycle();
		}
	}

	private IBinder remote;
}
