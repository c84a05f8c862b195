package com.zenralix.security.service.core.services;

import android.os.IBinder;
import android.os.IInterface;

/**
 * asInterface of "IPolicyService". Having no methods, it has no proxy: asInterface gives only a
 * local object.
 */
public final class PolicyServiceStub
{

	public static IPolicyService asInterface(IBinder binder)
	{
		if (binder == null)
			return null;
		IInterface localInterface = binder.queryLocalInterface("com.zenralix.security.service.core.services.IPolicyService");
		if (localInterface != null && (localInterface instanceof IPolicyService))
			return (IPolicyService)localInterface;
		else
			return null;
	}
}
