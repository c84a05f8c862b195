/*
 * Receiving end of the listener callback: a Binder that decodes incoming transactions and calls
 * onMessage, which a subclass implements, plus a static helper that turns any IBinder into a
 * HipsStatusListener.
 */
package com.zenralix.security.service.privacy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenralix.security.service.core.sdk.SDKMessage;

public abstract class HipsStatusListenerStub extends Binder implements HipsStatusListener {

    public HipsStatusListenerStub() {
        // Registers this object under the descriptor so that queryLocalInterface in asInterface
        // finds it when caller and listener share a process.
        attachInterface(this, "com.zenralix.security.service.privacy.IHIPSStatusListener");
    }

    public static HipsStatusListener asInterface(IBinder obj) {
        HipsStatusListener in;
        if ((obj == null)) {
            in = null;
        } else {
            // A same-process binder yields the object itself, which is then called directly; any
            // other binder is wrapped in a HipsStatusListenerProxy.
            IInterface iin = obj.queryLocalInterface("com.zenralix.security.service.privacy.IHIPSStatusListener");
            if (((iin != null) && (iin instanceof HipsStatusListener))) {
                in = ((HipsStatusListener) iin);
            } else {
                in = new HipsStatusListenerProxy(obj);
            }
        }
        return in;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSStatusListener");
                SDKMessage _arg0;
                // A leading nonzero int means a parcelled SDKMessage follows; zero means the
                // caller sent null, which onMessage then receives.
                if ((0 != data.readInt())) {
                    _arg0 = (SDKMessage) (SDKMessage.CREATOR).createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                onMessage(_arg0);
                reply.writeNoException();
                return true;
            }
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.zenralix.security.service.privacy.IHIPSStatusListener");
                return true;
            }
        }
        // Codes other than 1 and INTERFACE_TRANSACTION go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

}
