/*
 * Server-side Binder base for the broadcast-matching interface. onTransact decodes transaction 1
 * into a matchBroadcast call on the subclass and writes the boolean array it returns into the
 * reply. asInterface turns an IBinder into a BroadcastProcessor, using an object registered in the
 * same process when there is one and wrapping the binder in BroadcastProcessorProxy otherwise.
 */
package com.zenralix.security.service.core.ipc2;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BroadcastProcessorStub extends Binder implements BroadcastProcessor {

    public static BroadcastProcessor asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        // queryLocalInterface returns an object only when one is attached under this descriptor in
        // the calling process; otherwise calls go through the proxy.
        IInterface ib = binder.queryLocalInterface("com.zenralix.security.service.core.controller.IBroadcastProcessor");
        if (ib != null && ib instanceof BroadcastProcessor) {
            return (BroadcastProcessor) ib;
        }

        return new BroadcastProcessorProxy(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(code) {
        case 1: {
            data.enforceInterface("com.zenralix.security.service.core.controller.IBroadcastProcessor");

            Intent intent = null;
            // Mirrors the proxy's presence flag: zero means the Intent was null and nothing else
            // was written for it.
            if (data.readInt() != 0) {
                intent = android.content.Intent.CREATOR.createFromParcel(data);
            }

            // The two int arrays fill the second and third arguments in the order the proxy wrote
            // them, receiver UIDs first and then channels.
            boolean[] result = matchBroadcast(intent, data.createIntArray(), data.createIntArray());
            reply.writeNoException();
            reply.writeBooleanArray(result);
            return true;
        }

        case IBinder.INTERFACE_TRANSACTION: {
            reply.writeString("com.zenralix.security.service.core.controller.IBroadcastProcessor");
            return true;
        }
        }

        // Unhandled codes fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

}
