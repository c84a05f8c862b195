package com.zenralix.security.service.core.services;

import android.os.IBinder;
import android.os.IInterface;

/**
 * asInterface of "IScanService". Having no methods, it has no proxy: asInterface gives only a
 * local object.
 */
public final class ScanServiceStub
{

	public static IScanService asInterface(IBinder binder)
	{
		if (binder == null)
			return null;
		IInterface localInterface = binder.queryLocalInterface("com.zenralix.security.service.core.services.IScanService");
		if (localInterface != null && (localInterface instanceof IScanService))
			return (IScanService)localInterface;
		else
			return null;
	}
}
