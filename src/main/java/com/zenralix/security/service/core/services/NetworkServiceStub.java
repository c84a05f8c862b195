package com.zenralix.security.service.core.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Server side of "INetworkService". Having no methods, it has no proxy: asInterface gives only a
 * local object.
 */
public abstract class NetworkServiceStub extends Binder
	implements INetworkService
{

	public NetworkServiceStub()
	{
		attachInterface(this, "com.zenralix.security.service.core.services.INetworkService");
	}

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

	public IBinder asBinder()
	{
		return this;
	}
}
