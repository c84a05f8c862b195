/*
 * Sends notifyAction across processes as Binder transaction 1 and blocks until the reply arrives.
 */
package com.zenralix.security.service.sdkhelper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class DefaultActionListenerProxy implements IDefaultActionListener {
	private IBinder remote;

	DefaultActionListenerProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final void notifyAction(int pid, int action) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			// The token and then the two ints go in the same order that DefaultActionListenerStub
			// enforces and reads them for code 1.
			_data.writeInterfaceToken("com.zenralix.security.service.sdkhelper.IDefaultActionListener");
			_data.writeInt(pid);
			_data.writeInt(action);
			remote.transact(1, _data, _reply, 0);
			// Rethrows any exception the receiving side wrote into the reply.
			_reply.readException();
		} finally {
			// Both parcels are recycled even when the transaction throws.
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public final IBinder asBinder() {
		return remote;
	}
}
