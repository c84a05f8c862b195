/*
 * Server-side dispatcher for the controller interface. A subclass implements the HipsController
 * methods, and onTransact turns each incoming transaction code into the matching call. It reads
 * the arguments from the request Parcel in declaration order, then writes a status marker and the
 * result into the reply. asInterface is the client entry point: it returns the same-process object
 * registered by the constructor, or wraps a remote binder in HipsControllerProxy. Transaction
 * codes do not follow declaration order, so each case ties one code to one method, and callers
 * must send the same codes.
 */
package com.zenralix.security.service.core.ipc2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class HipsControllerStub extends Binder implements HipsController {

    /**
     * A null binder yields null rather than an exception.
     */
    public static HipsController asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface ib = binder.queryLocalInterface("com.zenralix.security.service.core.controller.IHIPSController");
        // The instanceof check stops a local object of another type from being cast under this
        // descriptor; such a binder gets a proxy instead.
        if (ib != null && ib instanceof HipsController) {
            return (HipsController) ib;
        }

        return new HipsControllerProxy(binder);
    }

    public HipsControllerStub() {
        // Registering under the descriptor lets asInterface, when called in the same process, get
        // this instance back and skip parceling entirely.
        this.attachInterface(this, "com.zenralix.security.service.core.controller.IHIPSController");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each handled case except the descriptor query first calls enforceInterface, which throws
        // SecurityException if the request's interface token differs from this descriptor. It then
        // reads arguments in exactly the order the client wrote them; a mismatch in order or type
        // shifts every later read.
        switch (code) {
            case 18: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                // readString returns null for a string the client wrote as null, so either
                // argument may be null.
                boolean result = this.addRule(data.readString(), data.readString());
                reply.writeNoException();
                // Booleans go back as int 1 for true and 0 for false.
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 1: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.setRule(data.readString(), data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 2: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.updateRule(data.readString(), data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 22: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                // Wire order is three strings, an int, a byte array, then another int;
                // createByteArray yields null when the client wrote a null array.
                boolean result = this.sendDataMessage(data.readString(), data.readString(), data.readString(), data.readInt(), data.createByteArray(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 23: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                // Four strings are read before the trailing int.
                boolean result = this.updateSignedRule(data.readString(), data.readString(), data.readString(), data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 8: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.setMonitored(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 4: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isMonitored(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 38: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                // createStringArrayList builds a new list of strings, or null if the client wrote
                // a null list; the call returns void, so only the no-exception marker goes back.
                this.setWhitelist(data.readString(), data.createStringArrayList());
                reply.writeNoException();
                return true;
            }
            case 5: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isWhitelisted(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 10: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.setAppFlag(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 6: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.clearApp(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 7: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isTrusted(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 3: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                // The third value is read as an int and any nonzero value becomes true; for
                // example 1 or 2 both give true and 0 gives false.
                boolean result = this.setFlag(data.readString(), data.readInt(), data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 9: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isExempt(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 11: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isTracked(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 13: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isHidden(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 12: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isRestricted(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 14: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isBackground(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 15: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isLocked(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 16: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isAllowedNetwork(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 17: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isSuspicious(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 26: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isSystemApp(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 27: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isProtected(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 28: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isDenied(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 32: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.isCamouflaged(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 19: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.setAppMode(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 20: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                // Ten arguments in a fixed interleaving: a string, four ints, then byte array,
                // int, byte array, int, byte array; any createByteArray here may return null.
                boolean result = this.checkSignedRule(data.readString(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt(), data.createByteArray());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 30: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.checkAccess(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 21: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.checkPermission(data.readString(), data.readInt(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 25: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                boolean result = this.matchRule(data.readString(), data.readString(), data.readString(), data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 24: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                // Two byte arrays, each possibly null, come before the int.
                boolean result = this.sendRawPdu(data.readString(), data.createByteArray(), data.createByteArray(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 35: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                // After reportStatus nothing is written to the reply; code 34 below is handled the
                // same way.
                this.reportStatus(data.readString(), data.readInt());
                return true;
            }
            case 29: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                // A zero presence int means no Intent follows and null is passed; otherwise
                // Intent.CREATOR rebuilds the Intent from the bytes that follow.
                boolean result = this.shouldBlockIntent(data.readString(), data.readInt() != 0 ? android.content.Intent.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 31: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                // The Notification's presence flag comes after the id and tag, so reads must stay
                // in this order: string, int, string, flag, then the parcelled Notification.
                boolean result = this.postNotification(data.readString(), data.readInt(), data.readString(), data.readInt() != 0 ? android.app.Notification.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 33: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                // Three ints, four strings, one int and a string array, in that order; the method
                // returns void, so only the status marker is written.
                this.recordEvent(data.readInt(), data.readInt(), data.readInt(), data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), data.createStringArray());
                reply.writeNoException();
                return true;
            }
            case 34: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                this.recordAccess(data.readString(), data.readInt(), data.readString());
                return true;
            }
            case 37: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                List result = this.getRules(data.readString());
                reply.writeNoException();
                // writeList tags each element with its type; a null list is written as length -1.
                reply.writeList(result);
                return true;
            }
            case 36: {
                data.enforceInterface("com.zenralix.security.service.core.controller.IHIPSController");
                byte[] result = this.getPolicyData();
                reply.writeNoException();
                // writeByteArray also accepts a null array, writing -1 as its length.
                reply.writeByteArray(result);
                return true;
            }
            // Answers descriptor queries without an interface check.
            case INTERFACE_TRANSACTION: {
                // This descriptor must match the one used by attachInterface and enforceInterface,
                // or local lookup and token checks fail.
                reply.writeString("com.zenralix.security.service.core.controller.IHIPSController");
                return true;
            }
        }
        // Any other code goes to Binder.onTransact, which handles system-defined codes such as
        // dump requests and returns false for unrecognized ones.
        return super.onTransact(code, data, reply, flags);
    }
}
