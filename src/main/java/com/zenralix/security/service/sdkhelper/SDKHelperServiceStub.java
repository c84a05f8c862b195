/*
 * Server side of ISDKHelperService. onTransact checks the interface token, unpacks the arguments
 * for the numbered transaction, calls the matching method and writes the reply. Booleans travel as
 * ints, and listeners arrive as strong binders that DefaultActionListenerStub.asInterface wraps.
 */
package com.zenralix.security.service.sdkhelper;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class SDKHelperServiceStub extends Binder implements
		ISDKHelperService {
	public SDKHelperServiceStub() {
		// Attaching the descriptor makes queryLocalInterface in the same process return this
		// object instead of a proxy.
		attachInterface(this, "com.zenralix.security.service.sdkhelper.ISDKHelperService");
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		// Starts at 1 so that any nonzero int read in transactions 5 and 7 means true; for
		// example, 7 enables and 0 disables.
		int num = 1;
		switch (code) {
		case 1:
			data.enforceInterface("com.zenralix.security.service.sdkhelper.ISDKHelperService");
			reply.writeNoException();
			// Transaction 1 calls no method and always replies with the fixed int 3.
			reply.writeInt(3);
			return true;
		case 2:
			data.enforceInterface("com.zenralix.security.service.sdkhelper.ISDKHelperService");
			List _result = getPermissions();
			reply.writeNoException();
			reply.writeList(_result);
			return true;
		case 3:
			data.enforceInterface("com.zenralix.security.service.sdkhelper.ISDKHelperService");
			List _result2 = getActions();
			reply.writeNoException();
			reply.writeList(_result2);
			return true;
		case 4:
			data.enforceInterface("com.zenralix.security.service.sdkhelper.ISDKHelperService");
			boolean _result3 = isHipsEnabled();
			reply.writeNoException();
			// Booleans are written as 1 or 0.
			reply.writeInt(_result3 ? 1 : 0);
			return true;
		case 5:
			data.enforceInterface("com.zenralix.security.service.sdkhelper.ISDKHelperService");
			if (data.readInt() == 0) {
				num = 0;
			}
			setHipsEnabled(num != 0);
			reply.writeNoException();
			return true;
		case 6:
			data.enforceInterface("com.zenralix.security.service.sdkhelper.ISDKHelperService");
			boolean _result4 = isSuEnabled();
			reply.writeNoException();
			reply.writeInt(_result4 ? 1 : 0);
			return true;
		case 7:
			data.enforceInterface("com.zenralix.security.service.sdkhelper.ISDKHelperService");
			if (data.readInt() == 0) {
				num = 0;
			}
			setSuEnabled(num != 0);
			reply.writeNoException();
			return true;
		case 8:
			data.enforceInterface("com.zenralix.security.service.sdkhelper.ISDKHelperService");
			// For a caller in another process, the binder becomes a DefaultActionListenerProxy.
			registerListener(DefaultActionListenerStub.asInterface(data
					.readStrongBinder()));
			reply.writeNoException();
			return true;
		case 9:
			data.enforceInterface("com.zenralix.security.service.sdkhelper.ISDKHelperService");
			unregisterListener(DefaultActionListenerStub.asInterface(data
					.readStrongBinder()));
			reply.writeNoException();
			return true;
		case 10:
			data.enforceInterface("com.zenralix.security.service.sdkhelper.ISDKHelperService");
			// Java evaluates the arguments left to right, so permId is read before action.
			setPermissionAction(data.readInt(), data.readInt());
			reply.writeNoException();
			return true;
		case INTERFACE_TRANSACTION:
			// Descriptor queries are answered without the token check.
			reply.writeString("com.zenralix.security.service.sdkhelper.ISDKHelperService");
			return true;
		default:
			return super.onTransact(code, data, reply, flags);
		}
	}
}
