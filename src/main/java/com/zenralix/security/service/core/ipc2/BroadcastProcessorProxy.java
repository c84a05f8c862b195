/*
 * Client-side Binder proxy for matchBroadcast. It packs the arguments into a Parcel, sends them
 * under transaction code 1 and unpacks the boolean array reply. The write order here must match
 * the order BroadcastProcessorStub reads them.
 */
package com.zenralix.security.service.core.ipc2;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class BroadcastProcessorProxy implements BroadcastProcessor {

    private IBinder remote;

    BroadcastProcessorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final boolean[] matchBroadcast(Intent intent, int[] receiverUids, int[] channels) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.zenralix.security.service.core.controller.IBroadcastProcessor");

            // A leading 1 or 0 flag tells the receiver whether an Intent follows, so a null intent
            // is sent as just the 0.
            if (intent != null) {
                data.writeInt(1);
                intent.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }

            data.writeIntArray(receiverUids);
            data.writeIntArray(channels);

            remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote before the result is read.
            reply.readException();

            boolean[] result = reply.createBooleanArray();
            return result;
        }
        finally {
            // Both parcels go back to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

}
