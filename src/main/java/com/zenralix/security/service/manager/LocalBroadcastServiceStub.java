/*
 * Server-side base for the broadcast service: subclasses implement LocalBroadcastService.
 * onTransact unpacks each incoming transaction, calls the matching method and writes the result in
 * the layout LocalBroadcastServiceProxy reads. The constructor attaches this object under its
 * descriptor. As a result, asInterface on a binder from the same process returns the object
 * itself, and only remote binders get a proxy.
 */
package com.zenralix.security.service.manager;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LocalBroadcastServiceStub extends Binder
	implements LocalBroadcastService
{

	public LocalBroadcastServiceStub()
	{
		attachInterface(this, "com.zenralix.security.service.manager.ILocalBroadcastManager");
	}

	/**
	 * A null binder gives null. A local LocalBroadcastService under this descriptor is returned
	 * directly, and anything else is wrapped in a LocalBroadcastServiceProxy.
	 */
	public static LocalBroadcastService asInterface(IBinder binder)
	{
		if (binder == null)
			return null;
		IInterface localInterface = binder.queryLocalInterface("com.zenralix.security.service.manager.ILocalBroadcastManager");

		if (localInterface != null && (localInterface instanceof LocalBroadcastService))
			return (LocalBroadcastService)localInterface;
		return new LocalBroadcastServiceProxy(binder);
	}

	public IBinder asBinder()
	{
		return this;
	}

	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
		throws RemoteException
	{
		// Codes must match LocalBroadcastServiceProxy: 1 register, 2 send, 3 send sticky, 4 remove
		// sticky, 5 unregister.
		switch (code)
		{
		case INTERFACE_TRANSACTION:
			reply.writeString("com.zenralix.security.service.manager.ILocalBroadcastManager");
			return true;

		case 1: // '\001'
			// A mismatched token throws a SecurityException before any argument is read.
			data.enforceInterface("com.zenralix.security.service.manager.ILocalBroadcastManager");
			IBinder receiverBinder = data.readStrongBinder();
			String action = data.readString();
			Intent registered = registerReceiver(receiverBinder, action);
			reply.writeNoException();
			// A null result is sent as a single 0 int. Otherwise a 1 is sent, then the intent,
			// written with flag 1 (PARCELABLE_WRITE_RETURN_VALUE).
			if (registered != null)
			{
				reply.writeInt(1);
				registered.writeToParcel(reply, 1);
			} else
			{
				reply.writeInt(0);
			}
			return true;

		case 2: // '\002'
			data.enforceInterface("com.zenralix.security.service.manager.ILocalBroadcastManager");
			Intent broadcastIntent;
			boolean sent;
			// Flag 0 means the client sent a null intent, which is passed on as null.
			if (data.readInt() != 0)
				broadcastIntent = (Intent)Intent.CREATOR.createFromParcel(data);
			else
				broadcastIntent = null;
			sent = sendBroadcast(broadcastIntent);
			reply.writeNoException();
			// The boolean goes back as 1 or 0 for the proxy's readInt.
			reply.writeInt(sent ? 1 : 0);
			return true;

		case 3: // '\003'
			data.enforceInterface("com.zenralix.security.service.manager.ILocalBroadcastManager");
			Intent stickyIntent;
			boolean stickySent;
			if (data.readInt() != 0)
				stickyIntent = (Intent)Intent.CREATOR.createFromParcel(data);
			else
				stickyIntent = null;
			stickySent = sendStickyBroadcast(stickyIntent);
			reply.writeNoException();
			reply.writeInt(stickySent ? 1 : 0);
			return true;

		case 4: // '\004'
			data.enforceInterface("com.zenralix.security.service.manager.ILocalBroadcastManager");
			Intent removedIntent;
			if (data.readInt() != 0)
				removedIntent = (Intent)Intent.CREATOR.createFromParcel(data);
			else
				removedIntent = null;
			removeStickyBroadcast(removedIntent);
			reply.writeNoException();
			return true;

		case 5: // '\005'
			data.enforceInterface("com.zenralix.security.service.manager.ILocalBroadcastManager");
			IBinder unregisteredBinder = data.readStrongBinder();
			unregisterReceiver(unregisteredBinder);
			reply.writeNoException();
			return true;
		}
		// Unknown codes go to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
