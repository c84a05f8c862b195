package com.zenralix.security.service.core.ipc2;

import android.os.IBinder;
import android.os.IInterface;

/**
 * asInterface of IRootFreeCallback: the local object attached under its descriptor, else a
 * PackageManagerCallbackProxy.
 */
public final class BinderHelper {

	public static IRootFreeCallback asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}

		IInterface ib = binder.queryLocalInterface("com.zenralix.security.service.core.controller.IPackageManagerCallback");
		if (ib != null && ib instanceof IRootFreeCallback) {
			return (IRootFreeCallback) ib;
		}

		return new PackageManagerCallbackProxy(binder);
	}
}
