/*
 * Client-side Binder proxy: each callback writes the interface token, type and uid, then its
 * payload, and sends it synchronously with code 1 for the Uri event or 2 for the string event. A
 * non-zero reply int becomes true. Both Parcels are recycled in finally, even when transact or
 * readException throws.
 */
package com.zenralix.security.service.core.ipc2;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class PackageManagerCallbackProxy implements IPackageManagerCallback {
	private IBinder remote;

	PackageManagerCallbackProxy(IBinder iBinder) {
		this.remote = iBinder;
	}

	@Override
	public final boolean onUriEvent(int type, int uid, Uri uri) throws RemoteException {
		boolean success = false;

		Parcel dataParcel = Parcel.obtain();
		Parcel replyParcel = Parcel.obtain();

		try {
			dataParcel.writeInterfaceToken("com.zenralix.security.service.core.controller.IPackageManagerCallback");
			dataParcel.writeInt(type);
			dataParcel.writeInt(uid);
			// A 1 or 0 marker precedes the Uri so the reader can tell null from present; write
			// order must match the reader's order.
			if (uri != null) {
				dataParcel.writeInt(1);
				uri.writeToParcel(dataParcel, 0);
			} else {
				dataParcel.writeInt(0);
			}
			this.remote.transact(1, dataParcel, replyParcel, 0);
			// Rethrows any exception the remote side wrote, before the result int is read.
			replyParcel.readException();

			success = replyParcel.readInt() != 0;
		} finally {
			replyParcel.recycle();
			dataParcel.recycle();
		}

		return success;
	}

	@Override
	public final boolean onStringEvent(int type, int uid, String value) throws RemoteException {
		boolean success = false;

		Parcel dataParcel = Parcel.obtain();
		Parcel replyParcel = Parcel.obtain();

		try {
			dataParcel.writeInterfaceToken("com.zenralix.security.service.core.controller.IPackageManagerCallback");
			dataParcel.writeInt(type);
			dataParcel.writeInt(uid);
			dataParcel.writeString(value);
			this.remote.transact(2, dataParcel, replyParcel, 0);
			replyParcel.readException();

			success = replyParcel.readInt() != 0;
		} finally {
			replyParcel.recycle();
			dataParcel.recycle();
		}

		return success;
	}

	@Override
	public final IBinder asBinder() {
		return this.remote;
	}
}
