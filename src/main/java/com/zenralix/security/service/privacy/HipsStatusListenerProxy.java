/*
 * Sends a status message to a listener in another process over a binder, as call 1 of the
 * IHIPSStatusListener interface; both parcels are recycled in finally, even when the call throws.
 */
package com.zenralix.security.service.privacy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenralix.security.service.core.sdk.SDKMessage;

final class HipsStatusListenerProxy implements HipsStatusListener {
    private IBinder remote;

    HipsStatusListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onMessage(SDKMessage message) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.zenralix.security.service.privacy.IHIPSStatusListener");
            // A null message goes as a 0 flag alone, as the stub reads it.
            if (message != null) {
                _data.writeInt(1);
                message.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            // Flags 0 make the call block until the listener replies, so readException can rethrow
            // an exception the remote side wrote.
            remote.transact(1, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
