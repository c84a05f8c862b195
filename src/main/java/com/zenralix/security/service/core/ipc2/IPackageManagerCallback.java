/*
 * Binder callback with two events, one carrying a Uri and one a String, each tagged with a type
 * and a uid; both return a boolean.
 */
package com.zenralix.security.service.core.ipc2;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The IPackageManagerCallback interface; PackageManagerCallbackProxy calls it.
 */
public interface IPackageManagerCallback extends IInterface {
	boolean onUriEvent(int type, int uid, Uri uri) throws RemoteException;
	boolean onStringEvent(int type, int uid, String value) throws RemoteException;
}
