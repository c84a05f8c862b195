/*
 * Receives IAppController transactions in the service process and hands each one to the matching
 * abstract method that a subclass implements. The constructor registers this object under the
 * interface descriptor, so asInterface in the same process gets the object back directly instead
 * of a proxy. For each known code, onTransact checks the caller's token, decodes the arguments and
 * calls the method. It then writes a no-exception header followed by any result, which the proxy
 * reads back in that order. Codes outside the switch fall through to Binder's own handling.
 */
package com.zenralix.security.service.core.sdk.controllers;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * Service-side base for IAppController. Subclasses supply the methods, and onTransact unpacks each
 * call in exactly the order AppControllerProxy packs it.
 */
public abstract class AppControllerStub extends Binder implements IAppController
{
    public AppControllerStub()
    {
        // attachInterface makes queryLocalInterface return this object for the descriptor, and
        // asInterface relies on that to skip the proxy within the process.
        attachInterface(this, "com.zenralix.security.service.core.sdk.controllers.IAppController");
    }

    /**
     * A null binder gives null. A binder whose local interface is an IAppController is returned as
     * that object, so calls become plain method calls; any other binder is wrapped in an
     * AppControllerProxy that marshals each call.
     */
    public static IAppController asInterface(IBinder paramIBinder)
    {
        if (paramIBinder == null)
            return null;
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
        IAppController localIAppController;
        if ((localIInterface != null) && ((localIInterface instanceof IAppController)))
            localIAppController = (IAppController)localIInterface;
        else
            localIAppController = new AppControllerProxy(paramIBinder);
        return localIAppController;
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
        throws RemoteException
    {
        // Starts as handled; only the default branch replaces it, with the superclass's answer for
        // codes this switch does not know.
        boolean bool1 = true;
        boolean bool2;
        switch (paramInt1)
        {
        case 15:
            // enforceInterface throws SecurityException when the token in the request does not
            // match, so a Parcel meant for another interface never reaches getPackageRule.
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            byte[] arrayOfByte3 = getPackageRule(paramParcel1.readString());
            // Must come before the result, because the proxy's readException consumes this header
            // before it reads the byte array.
            paramParcel2.writeNoException();
            paramParcel2.writeByteArray(arrayOfByte3);
            break;
        case 16:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            byte[] arrayOfByte2 = getConfig();
            paramParcel2.writeNoException();
            paramParcel2.writeByteArray(arrayOfByte2);
            break;
        case 1:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            boolean bool12 = scanPackage(paramParcel1.readString());
            paramParcel2.writeNoException();
            // Encodes true as 1 and false as 0, the form the proxy's readInt check expects.
            paramParcel2.writeInt(bool12 ? 1 : 0);
            break;
        case 9:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            String str2 = paramParcel1.readString();
            byte[] arrayOfByte1 = paramParcel1.createByteArray();
            // A nonzero flag means true, mirroring the proxy's 0 or 1 write.
            if (paramParcel1.readInt() != 0)
                bool2 = bool1;
            else
                bool2 = false;
            // The three readInt calls run left to right, as Java evaluates arguments, so they fill
            // paramInt1, paramInt2 and paramInt3 in the order the proxy wrote them.
            savePermissionRecord(str2, arrayOfByte1, bool2, paramParcel1.readInt(), paramParcel1.readInt(), paramParcel1.readInt());
            paramParcel2.writeNoException();
            break;
        case 17:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            // readLong has to run before readArrayList to match the proxy's write order; the
            // loader resolves any Parcelable list elements.
            setExtraRules(paramParcel1.readLong(), paramParcel1.readArrayList(getClass().getClassLoader()));
            paramParcel2.writeNoException();
            break;
        case 2:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            boolean bool11 = scanArchive(paramParcel1.readString());
            paramParcel2.writeNoException();
            paramParcel2.writeInt(bool11 ? 1 : 0);
            break;
        case 3:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            boolean bool10 = clearInstallTime(paramParcel1.readString());
            paramParcel2.writeNoException();
            paramParcel2.writeInt(bool10 ? 1 : 0);
            break;
        case 4:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            boolean bool9 = removePackage(paramParcel1.readString());
            paramParcel2.writeNoException();
            paramParcel2.writeInt(bool9 ? 1 : 0);
            break;
        case 5:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            // The first int the proxy wrote becomes the first parameter, because arguments are
            // read left to right.
            List localList = queryPackageNames(paramParcel1.readInt(), paramParcel1.readInt());
            paramParcel2.writeNoException();
            paramParcel2.writeList(localList);
            break;
        case 13:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            Map localMap2 = getAdwareRecords(paramParcel1.createStringArray());
            paramParcel2.writeNoException();
            // writeMap pairs with the proxy's readHashMap.
            paramParcel2.writeMap(localMap2);
            break;
        case 10:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            Map localMap1 = getPermissionRecords(paramParcel1.createStringArray(), paramParcel1.readInt(), paramParcel1.createIntArray());
            paramParcel2.writeNoException();
            paramParcel2.writeMap(localMap1);
            break;
        case 6:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            markModified(paramParcel1.readString());
            paramParcel2.writeNoException();
            break;
        case 7:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            byte[] arrayOfByte7 = getDefaultPermissionRecord(paramParcel1.readString());
            paramParcel2.writeNoException();
            paramParcel2.writeByteArray(arrayOfByte7);
            break;
        case 8:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            byte[] arrayOfByte6 = getPermissionRecord(paramParcel1.readString());
            paramParcel2.writeNoException();
            paramParcel2.writeByteArray(arrayOfByte6);
            break;
        case 11:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            byte[] arrayOfByte5 = getAdwareRecord(paramParcel1.readString());
            paramParcel2.writeNoException();
            paramParcel2.writeByteArray(arrayOfByte5);
            break;
        case 12:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            String str1 = paramParcel1.readString();
            byte[] arrayOfByte4 = paramParcel1.createByteArray();
            if (paramParcel1.readInt() != 0)
                bool2 = bool1;
            else
                bool2 = false;
            // Reads two int arrays and then two string arrays, and within each pair the first read
            // fills the earlier parameter.
            saveAdwareRecord(str1, arrayOfByte4, bool2, paramParcel1.createIntArray(), paramParcel1.createIntArray(), paramParcel1.createStringArray(), paramParcel1.createStringArray());
            paramParcel2.writeNoException();
            break;
        case 14:
            paramParcel1.enforceInterface("com.zenralix.security.service.core.sdk.controllers.IAppController");
            // createTypedArray rebuilds each element through CREATOR, and returns null when the
            // proxy sent a null array.
            saveAdwareRecords((AdwareBatchInfo[])paramParcel1.createTypedArray(AdwareBatchInfo.CREATOR));
            paramParcel2.writeNoException();
            break;
        // Answers the framework's descriptor query with the descriptor string and checks no token.
        case INTERFACE_TRANSACTION:
            paramParcel2.writeString("com.zenralix.security.service.core.sdk.controllers.IAppController");
            break;
        default:
            // Any other code is passed to Binder.onTransact, and its result is returned unchanged.
            bool1 = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
            break;
        }
        return bool1;
    }
}
