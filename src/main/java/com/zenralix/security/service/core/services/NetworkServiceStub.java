package com.zenralix.security.service.core.services;

import android.os.IBinder;
import android.os.IInterface;

/**
 * asInterface of "INetworkService". Having no methods, it has no proxy: asInterface gives only a
 * local object.
 */
public final class NetworkServiceStub
{

	public static INetworkService asInterface(IBinder binder)
	{
		if (binder == null)
			return null;
		IInterface localInterface = binder.queryLocalInterface("com.zenralix.security.service.core.services.INetworkService");
		if (localInterface != null && (localInterface instanceof INetworkService))
			return (INetworkService)localInterface;
		else
			return null;
	}
}
