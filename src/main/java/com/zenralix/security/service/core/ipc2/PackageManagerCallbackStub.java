package com.zenralix.security.service.core.ipc2;

import android.os.IBinder;
import android.os.IInterface;

/**
 * asInterface of IPackageManagerCallback: the local object attached under its descriptor, else a
 * PackageManagerCallbackProxy.
 */
public final class PackageManagerCallbackStub {

	public static IPackageManagerCallback asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}

		IInterface ib = binder.queryLocalInterface("com.zenralix.security.service.core.controller.IPackageManagerCallback");
		if (ib != null && ib instanceof IPackageManagerCallback) {
			return (IPackageManagerCallback) ib;
		}

		return new PackageManagerCallbackProxy(binder);
	}
}
