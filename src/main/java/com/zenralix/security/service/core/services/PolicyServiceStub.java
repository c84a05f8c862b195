package com.zenralix.security.service.core.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Server side of "IPolicyService". Having no methods, it has no proxy: asInterface gives only a
 * local object.
 */
public abstract class PolicyServiceStub extends Binder
	implements IPolicyService
{

	public PolicyServiceStub()
	{
		attachInterface(this, "com.zenralix.security.service.core.services.IPolicyService");
	}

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

	public IBinder asBinder()
	{
		return this;
	}
}
