/*
 * Turns each IAppController call into a blocking Binder transaction on the wrapped IBinder, so a
 * client in another process can reach the service. Every method runs the same sequence. It obtains
 * a request Parcel and a reply Parcel, writes the interface descriptor token, and writes the
 * arguments in a fixed order. It then calls transact with a method-specific code, lets
 * readException rethrow any error the service side recorded, and reads the result.
 * AppControllerStub.asInterface creates this class for a binder that is not local, and the stub's
 * onTransact must use the same codes and argument order. Both Parcels are recycled in finally
 * blocks, whether the call returns or throws.
 */
package com.zenralix.security.service.core.sdk.controllers;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The only field is the binder, set once in the constructor. Each call obtains its own pair of
 * Parcels, so calls never share a buffer.
 */
final class AppControllerProxy
    implements IAppController
{
    /**
     * Service binder that every method transacts on and that asBinder returns.
     */
    private IBinder remote;

    AppControllerProxy(IBinder paramIBinder)
    {
        this.remote = paramIBinder;
    }

    @Override
    public final void markModified(String paramString)
        throws RemoteException
    {
        // The first Parcel carries the arguments; the second receives the exception header and the
        // result. Both come from Android's Parcel pool and must go back through recycle.
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            // The stub's enforceInterface compares this token against its own descriptor and
            // rejects a mismatch, so this string must equal the one the stub checks.
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            localParcel1.writeString(paramString);
            // Code 6 selects markModified in the stub. Flags 0 make this a blocking call: transact
            // returns only after the service has written the reply.
            this.remote.transact(6, localParcel1, localParcel2, 0);
            // For a void method the exception header is the only thing read back; a service-side
            // exception is rethrown here.
            localParcel2.readException();
            return;
        }
        finally
        {
            // Recycled in finally so the pooled Parcels are returned even when transact or
            // readException throws; neither Parcel may be touched after this.
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final boolean clearInstallTime(String paramString)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            localParcel1.writeString(paramString);
            this.remote.transact(3, localParcel1, localParcel2, 0);
            localParcel2.readException();
            // Booleans cross as ints. The stub writes 1 for true and 0 for false, and any nonzero
            // value reads as true, so a reply of 1 returns true and 0 returns false.
            int i = localParcel2.readInt();
            boolean bool2 = false;
            if (i != 0)
                bool2 = true;
            return bool2;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final IBinder asBinder()
    {
        // Returns the wrapped remote binder, not this proxy object.
        return this.remote;
    }

    @Override
    public final boolean removePackage(String paramString)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            localParcel1.writeString(paramString);
            this.remote.transact(4, localParcel1, localParcel2, 0);
            localParcel2.readException();
            int i = localParcel2.readInt();
            boolean bool2 = false;
            if (i != 0)
                bool2 = true;
            return bool2;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final byte[] getConfig()
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            // Code 16 carries no arguments, so only the descriptor token is sent.
            this.remote.transact(16, localParcel1, localParcel2, 0);
            localParcel2.readException();
            // createByteArray reads a length-prefixed array into a new array, so it can still be
            // returned after the reply Parcel is recycled in finally. A null written by the
            // service comes back as null.
            byte[] arrayOfByte = localParcel2.createByteArray();
            return arrayOfByte;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final byte[] getAdwareRecord(String paramString)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            localParcel1.writeString(paramString);
            // Code 11 is getAdwareRecord, and the string is its only argument.
            this.remote.transact(11, localParcel1, localParcel2, 0);
            localParcel2.readException();
            byte[] arrayOfByte = localParcel2.createByteArray();
            return arrayOfByte;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final byte[] getPackageRule(String paramString)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            localParcel1.writeString(paramString);
            // Code 15 routes to getPackageRule in the stub.
            this.remote.transact(15, localParcel1, localParcel2, 0);
            localParcel2.readException();
            byte[] arrayOfByte = localParcel2.createByteArray();
            return arrayOfByte;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final byte[] getPermissionRecord(String paramString)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            localParcel1.writeString(paramString);
            // Codes 8 and 7 take the same single-string argument, so swapping them would not fail;
            // it would return the other method's bytes.
            this.remote.transact(8, localParcel1, localParcel2, 0);
            localParcel2.readException();
            byte[] arrayOfByte = localParcel2.createByteArray();
            return arrayOfByte;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final byte[] getDefaultPermissionRecord(String paramString)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            localParcel1.writeString(paramString);
            this.remote.transact(7, localParcel1, localParcel2, 0);
            localParcel2.readException();
            byte[] arrayOfByte = localParcel2.createByteArray();
            return arrayOfByte;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final Map getAdwareRecords(String[] paramArrayOfString)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            // writeStringArray writes the length and then each string. A null array is sent as a
            // null marker, and the stub's createStringArray then yields null.
            localParcel1.writeStringArray(paramArrayOfString);
            this.remote.transact(13, localParcel1, localParcel2, 0);
            localParcel2.readException();
            // The service answers with writeMap. This class's loader is used to rebuild any
            // Parcelable values, and the key and value types are not checked.
            HashMap localHashMap = localParcel2.readHashMap(getClass().getClassLoader());
            return localHashMap;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final Map getPermissionRecords(String[] paramArrayOfString, int paramInt, int[] paramArrayOfInt)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            // Order is string array, int, int array, matching the createStringArray, readInt,
            // createIntArray sequence in the stub's case 10.
            localParcel1.writeStringArray(paramArrayOfString);
            localParcel1.writeInt(paramInt);
            localParcel1.writeIntArray(paramArrayOfInt);
            this.remote.transact(10, localParcel1, localParcel2, 0);
            localParcel2.readException();
            HashMap localHashMap = localParcel2.readHashMap(getClass().getClassLoader());
            return localHashMap;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final List queryPackageNames(int paramInt1, int paramInt2)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            // The two ints are written in parameter order, and the stub passes them back in the
            // same order because Java evaluates call arguments left to right.
            localParcel1.writeInt(paramInt1);
            localParcel1.writeInt(paramInt2);
            this.remote.transact(5, localParcel1, localParcel2, 0);
            localParcel2.readException();
            // Pairs with the stub's writeList; the loader resolves any Parcelable elements in the
            // returned list.
            ArrayList localArrayList = localParcel2.readArrayList(getClass().getClassLoader());
            return localArrayList;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final boolean scanArchive(String paramString)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            localParcel1.writeString(paramString);
            this.remote.transact(2, localParcel1, localParcel2, 0);
            localParcel2.readException();
            int i = localParcel2.readInt();
            boolean bool2 = false;
            if (i != 0)
                bool2 = true;
            return bool2;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final void savePermissionRecord(String paramString, byte[] paramArrayOfByte, boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3)
        throws RemoteException
    {
        // Holds the boolean as 0 or 1, because the flag crosses the boundary as an int.
        int i = 0;
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            localParcel1.writeString(paramString);
            localParcel1.writeByteArray(paramArrayOfByte);
            if (paramBoolean)
                i = 1;
            localParcel1.writeInt(i);
            // The three ints follow the flag in parameter order, and the stub reads them back with
            // three consecutive readInt calls.
            localParcel1.writeInt(paramInt1);
            localParcel1.writeInt(paramInt2);
            localParcel1.writeInt(paramInt3);
            this.remote.transact(9, localParcel1, localParcel2, 0);
            localParcel2.readException();
            return;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final void saveAdwareRecord(String paramString, byte[] paramArrayOfByte, boolean paramBoolean, int[] paramArrayOfInt1, int[] paramArrayOfInt2, String[] paramArrayOfString1, String[] paramArrayOfString2)
        throws RemoteException
    {
        // Same 0 or 1 encoding of the flag as in savePermissionRecord.
        int i = 0;
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            localParcel1.writeString(paramString);
            localParcel1.writeByteArray(paramArrayOfByte);
            if (paramBoolean)
                i = 1;
            localParcel1.writeInt(i);
            // Two int arrays, then two string arrays, in the order the stub reads them for
            // saveAdwareRecord.
            localParcel1.writeIntArray(paramArrayOfInt1);
            localParcel1.writeIntArray(paramArrayOfInt2);
            localParcel1.writeStringArray(paramArrayOfString1);
            localParcel1.writeStringArray(paramArrayOfString2);
            this.remote.transact(12, localParcel1, localParcel2, 0);
            localParcel2.readException();
            return;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final void saveAdwareRecords(AdwareBatchInfo[] paramArrayOfAdwareBatchInfo)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            // writeTypedArray writes the length and then each AdwareBatchInfo with a null marker,
            // with flag 0 for a plain write. The stub rebuilds the elements through
            // AdwareBatchInfo.CREATOR.
            localParcel1.writeTypedArray(paramArrayOfAdwareBatchInfo, 0);
            this.remote.transact(14, localParcel1, localParcel2, 0);
            localParcel2.readException();
            return;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final boolean scanPackage(String paramString)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            localParcel1.writeString(paramString);
            // Code 1 selects scanPackage. The reply holds an exception header and then a 0 or 1
            // int.
            this.remote.transact(1, localParcel1, localParcel2, 0);
            localParcel2.readException();
            int i = localParcel2.readInt();
            boolean bool2 = false;
            if (i != 0)
                bool2 = true;
            return bool2;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    @Override
    public final void setExtraRules(long paramLong, List paramList)
        throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("com.zenralix.security.service.core.sdk.controllers.IAppController");
            // The long goes before the list, and the stub calls readLong first and then
            // readArrayList; reordering these writes would misread both values.
            localParcel1.writeLong(paramLong);
            // writeList tags each element with its type so readArrayList can rebuild it. An
            // element a Parcel cannot write makes writeList throw before any transaction is sent.
            localParcel1.writeList(paramList);
            this.remote.transact(17, localParcel1, localParcel2, 0);
            localParcel2.readException();
            return;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }
}
