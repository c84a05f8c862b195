/*
 * Turns each HipsController call into a Binder transaction. obtainData starts a parcel with the
 * interface token, the method appends its arguments, and a helper or inline block sends it and
 * recycles the parcels. Most calls are two-way and return a boolean read from an int. Codes 33 and
 * 38 wait but return nothing, 34 and 35 go one-way, and 36 and 37 read back a byte array and a
 * list.
 */
package com.zenralix.security.service.core.ipc2;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Client side of HipsController. Each method writes the token and its arguments in the order the
 * matching case of HipsControllerStub.onTransact reads them, under the same code.
 */
final class HipsControllerProxy implements HipsController {

    /**
     * Written first into every data parcel by obtainData. The receiving side identifies the
     * interface by this name, so it must not change on one side only.
     */
    private static final String DESCRIPTOR = "com.zenralix.security.service.core.controller.IHIPSController";

    /**
     * The binder to the remote controller; asBinder hands back this same object.
     */
    private IBinder remote;

    HipsControllerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Callers own the returned parcel and must pass it to a send path that recycles it.
     */
    private Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /**
     * Sends a two-way call whose reply is a boolean written as an int, and recycles data.
     */
    private boolean transactBoolean(int code, Parcel data) throws RemoteException {
        // Because data is recycled in finally, callers must not read or reuse it after this
        // returns.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the stub reported, before the result is read.
            reply.readException();
            // Example: a reply int of 2 or -1 reads as true; only 0 gives false.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Waits for the call to finish and surfaces remote exceptions, but reads no result.
     */
    private void transactVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * The stub writes no reply for codes 34 and 35, so they go one-way.
     */
    private void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            // There is no reply parcel, so the call returns without waiting and remote exceptions
            // never reach the caller.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    /**
     * Shared by the one-argument yes/no queries: codes 4 to 7, 9, 11 to 17, 26 to 28 and 32.
     */
    private boolean queryPackage(int code, String pkg) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        return transactBoolean(code, data);
    }

    @Override
    public final boolean setRule(String pkg, String permission, int action) throws RemoteException {
        // setRule and updateRule write the same three arguments and differ only in code, 1 or 2.
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeString(permission);
        data.writeInt(action);
        return transactBoolean(1, data);
    }

    @Override
    public final boolean updateRule(String pkg, String permission, int action) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeString(permission);
        data.writeInt(action);
        return transactBoolean(2, data);
    }

    @Override
    public final boolean setFlag(String pkg, int value1, boolean value2) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeInt(value1);
        // Encoded as 1 for true and 0 for false.
        data.writeInt(value2 ? 1 : 0);
        return transactBoolean(3, data);
    }

    @Override
    public final boolean isMonitored(String pkg) throws RemoteException {
        return queryPackage(4, pkg);
    }

    @Override
    public final boolean isWhitelisted(String pkg) throws RemoteException {
        return queryPackage(5, pkg);
    }

    @Override
    public final boolean clearApp(String pkg) throws RemoteException {
        return queryPackage(6, pkg);
    }

    @Override
    public final boolean isTrusted(String pkg) throws RemoteException {
        return queryPackage(7, pkg);
    }

    @Override
    public final boolean setMonitored(String pkg, int flags) throws RemoteException {
        // Writes pkg then one int, the same shape as setAppFlag (10) and setAppMode (19).
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeInt(flags);
        return transactBoolean(8, data);
    }

    @Override
    public final boolean isExempt(String pkg) throws RemoteException {
        return queryPackage(9, pkg);
    }

    @Override
    public final boolean setAppFlag(String pkg, int flag) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeInt(flag);
        return transactBoolean(10, data);
    }

    @Override
    public final boolean isTracked(String pkg) throws RemoteException {
        return queryPackage(11, pkg);
    }

    @Override
    public final boolean isRestricted(String pkg) throws RemoteException {
        return queryPackage(12, pkg);
    }

    @Override
    public final boolean isHidden(String pkg) throws RemoteException {
        return queryPackage(13, pkg);
    }

    @Override
    public final boolean isBackground(String pkg) throws RemoteException {
        return queryPackage(14, pkg);
    }

    @Override
    public final boolean isLocked(String pkg) throws RemoteException {
        return queryPackage(15, pkg);
    }

    @Override
    public final boolean isAllowedNetwork(String pkg) throws RemoteException {
        return queryPackage(16, pkg);
    }

    @Override
    public final boolean isSuspicious(String pkg) throws RemoteException {
        return queryPackage(17, pkg);
    }

    @Override
    public final boolean addRule(String pkg, String value) throws RemoteException {
        // Two strings under code 18; a null value is written as a null string.
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeString(value);
        return transactBoolean(18, data);
    }

    @Override
    public final boolean setAppMode(String pkg, int mode) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeInt(mode);
        return transactBoolean(19, data);
    }

    @Override
    public final boolean checkSignedRule(String pkg, int value1, int value2, int value3, int value4, byte[] ba1, int n1, byte[] ba2, int n2, byte[] ba3) throws RemoteException {
        // Ten arguments in a fixed order. writeByteArray writes each array with its length first,
        // and a null array as a length of -1.
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeInt(value1);
        data.writeInt(value2);
        data.writeInt(value3);
        data.writeInt(value4);
        data.writeByteArray(ba1);
        data.writeInt(n1);
        data.writeByteArray(ba2);
        data.writeInt(n2);
        data.writeByteArray(ba3);
        return transactBoolean(20, data);
    }

    @Override
    public final boolean checkPermission(String pkg, int uid, int permId, int type) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeInt(uid);
        data.writeInt(permId);
        data.writeInt(type);
        // Example: checkPermission("a", 1000, 5, 0) writes the token, "a", then 1000, 5 and 0, and
        // sends code 21.
        return transactBoolean(21, data);
    }

    @Override
    public final boolean sendDataMessage(String pkg, String destination, String serviceCentre, int port, byte[] payload, int status) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeString(destination);
        data.writeString(serviceCentre);
        data.writeInt(port);
        data.writeByteArray(payload);
        // status comes after the payload; swapping them would shift every later read on the
        // receiving side.
        data.writeInt(status);
        return transactBoolean(22, data);
    }

    @Override
    public final boolean updateSignedRule(String pkg, String signature, String permission, String change, int newFlags) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeString(signature);
        data.writeString(permission);
        data.writeString(change);
        data.writeInt(newFlags);
        // Four strings, then newFlags; a null string is sent as a null marker and read back as
        // null.
        return transactBoolean(23, data);
    }

    @Override
    public final boolean sendRawPdu(String pkg, byte[] smsc, byte[] pdu, int dataSize) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeByteArray(smsc);
        data.writeByteArray(pdu);
        data.writeInt(dataSize);
        // Both byte arrays carry their own lengths, so dataSize travels as a separate int after
        // them.
        return transactBoolean(24, data);
    }

    @Override
    public final boolean matchRule(String pkg, String permission, String value, String signature, int uid) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeString(permission);
        data.writeString(value);
        data.writeString(signature);
        data.writeInt(uid);
        // Here uid is the last argument, while checkAccess writes it right after pkg; each order
        // must match its own receiving case.
        return transactBoolean(25, data);
    }

    @Override
    public final boolean isSystemApp(String pkg) throws RemoteException {
        return queryPackage(26, pkg);
    }

    @Override
    public final boolean isProtected(String pkg) throws RemoteException {
        return queryPackage(27, pkg);
    }

    @Override
    public final boolean isDenied(String pkg) throws RemoteException {
        return queryPackage(28, pkg);
    }

    @Override
    public final boolean shouldBlockIntent(String pkg, Intent intent) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        // A leading 1 means an Intent follows; 0 stands for null.
        if (intent != null) {
            data.writeInt(1);
            // Intent.writeToParcel appends the intent's fields directly after the marker int.
            intent.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
        return transactBoolean(29, data);
    }

    @Override
    public final boolean checkAccess(String pkg, int uid) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeInt(uid);
        return transactBoolean(30, data);
    }

    @Override
    public final boolean postNotification(String pkg, int id, String tag, Notification notification) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeInt(id);
        data.writeString(tag);
        // Uses the same 1/0 marker scheme as shouldBlockIntent, placed after pkg, id and tag.
        if (notification != null) {
            data.writeInt(1);
            notification.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
        return transactBoolean(31, data);
    }

    @Override
    public final boolean isCamouflaged(String pkg) throws RemoteException {
        return queryPackage(32, pkg);
    }

    @Override
    public final void recordEvent(int uid, int pid, int eventType, String pkg, String className, String extraData, String extraData2, int uid2, String[] stack) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(uid);
        data.writeInt(pid);
        data.writeInt(eventType);
        data.writeString(pkg);
        data.writeString(className);
        data.writeString(extraData);
        data.writeString(extraData2);
        data.writeInt(uid2);
        // writeStringArray writes the length first, and -1 for a null stack.
        data.writeStringArray(stack);
        // Uses transactVoid, so the caller blocks until the event has been handled remotely.
        transactVoid(33, data);
    }

    @Override
    public final void recordAccess(String pkg, int permType, String value) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeInt(permType);
        data.writeString(value);
        // Returns at once, and any remote exception is dropped, unlike recordEvent.
        transactOneway(34, data);
    }

    @Override
    public final void reportStatus(String pkg, int status) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        data.writeInt(status);
        transactOneway(35, data);
    }

    @Override
    public final byte[] getPolicyData() throws RemoteException {
        Parcel data = obtainData();
        // Builds its own reply rather than using a helper because the result is a byte array. A
        // null array written remotely reads back as null.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(36, data, reply, 0);
            reply.readException();
            return reply.createByteArray();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final List getRules(String pkg) throws RemoteException {
        Parcel data = obtainData();
        Parcel reply = Parcel.obtain();
        try {
            // pkg is written inside the try, after obtainData, so the data parcel is still
            // recycled if writing fails.
            data.writeString(pkg);
            remote.transact(37, data, reply, 0);
            reply.readException();
            // Mirrors the stub's writeList; elements are read with this class's loader.
            return reply.readArrayList(getClass().getClassLoader());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void setWhitelist(String pkg, List whiteList) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(pkg);
        // The stub reads it back with createStringArrayList.
        data.writeStringList(whiteList);
        // A null list is written with a count of -1, which createStringArrayList reads back as
        // null.
        transactVoid(38, data);
    }
}
