/*
 * Binder-side base for broadcast receivers: subclasses implement onReceive(Intent), and onTransact
 * decodes transaction 1 into that call.
 */
package com.zenralix.security.service.manager;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LocalBroadcastReceiverStub extends Binder
	implements LocalBroadcastReceiver
{

	public LocalBroadcastReceiverStub()
	{
			// Attaching under the descriptor lets queryLocalInterface find this object when caller
			// and receiver share a process.
			attachInterface(this, "com.zenralix.security.service.manager.ILocalBroadcastReceiver");

	}

	public IBinder asBinder()
	{
		return this;
	}

	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
		throws RemoteException
	{
			switch (code)
			{
			case INTERFACE_TRANSACTION:
				reply.writeString("com.zenralix.security.service.manager.ILocalBroadcastReceiver");
				return true;

			case 1: // '\001'
				data.enforceInterface("com.zenralix.security.service.manager.ILocalBroadcastReceiver");
				Intent intent;
				// A leading int 0 means a null intent; any other value means the intent follows in
				// the parcel.
				if (data.readInt() != 0)
					intent = (Intent)Intent.CREATOR.createFromParcel(data);
				else
					intent = null;
				onReceive(intent);
				reply.writeNoException();
				return true;
			}
			// Codes other than the descriptor query and 1 go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
	}
}
