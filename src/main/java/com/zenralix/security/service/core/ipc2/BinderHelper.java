package com.zenralix.security.service.core.ipc2;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side of IRootFreeCallback. Its reads mirror PackageManagerCallbackProxy's writes.
 */
public abstract class BinderHelper extends Binder implements IRootFreeCallback {

	public BinderHelper() {
		this.attachInterface(this, "com.zenralix.security.service.core.controller.IPackageManagerCallback");
	}

	public static IRootFreeCallback asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}

		IInterface ib = binder.queryLocalInterface("com.zenralix.security.service.core.controller.IPackageManagerCallback");
		if (ib != null && ib instanceof IRootFreeCallback) {
			return (IRootFreeCallback) ib;
		}

		return new PackageManagerCallbackProxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case 1: {
				data.enforceInterface("com.zenralix.security.service.core.controller.IPackageManagerCallback");
				int type = data.readInt();
				int uid = data.readInt();
				// A leading 0 means a null Uri.
				Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
				boolean result = this.onUriEvent(type, uid, uri);
				reply.writeNoException();
				reply.writeInt(result ? 1 : 0);
				return true;
			}
			case 2: {
				data.enforceInterface("com.zenralix.security.service.core.controller.IPackageManagerCallback");
				int type = data.readInt();
				int uid = data.readInt();
				boolean result = this.onStringEvent(type, uid, data.readString());
				reply.writeNoException();
				reply.writeInt(result ? 1 : 0);
				return true;
			}
			case IBinder.INTERFACE_TRANSACTION: {
				reply.writeString("com.zenralix.security.service.core.controller.IPackageManagerCallback");
				return true;
			}
		}
		return super.onTransact(code, data, reply, flags);
	}
}
