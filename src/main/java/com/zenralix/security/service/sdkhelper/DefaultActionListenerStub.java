/*
 * Receiving side of the default-action callback, plus the factory that turns any binder into an
 * IDefaultActionListener.
 */
package com.zenralix.security.service.sdkhelper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DefaultActionListenerStub extends Binder implements IDefaultActionListener {
	public static IDefaultActionListener asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		// A local object that already implements the interface is returned as is; any other
		// binder, including one from another process, is wrapped in a new proxy.
		IInterface iin = obj
				.queryLocalInterface("com.zenralix.security.service.sdkhelper.IDefaultActionListener");
		if (iin == null || !(iin instanceof IDefaultActionListener)) {
			return new DefaultActionListenerProxy(obj);
		}
		return (IDefaultActionListener) iin;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case 1:
			data.enforceInterface("com.zenralix.security.service.sdkhelper.IDefaultActionListener");
			// The two ints are read in the order the proxy wrote them, and then notifyAction is
			// called.
			notifyAction(data.readInt(), data.readInt());
			// The no-exception marker lets the proxy's readException return normally.
			reply.writeNoException();
			return true;
		case INTERFACE_TRANSACTION:
			reply.writeString("com.zenralix.security.service.sdkhelper.IDefaultActionListener");
			return true;
		default:
			// Unknown codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
	}
}
