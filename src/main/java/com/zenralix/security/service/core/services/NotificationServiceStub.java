package com.zenralix.security.service.core.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Server side of "INotificationService". Having no methods, it has no proxy: asInterface gives only a
 * local object.
 */
public abstract class NotificationServiceStub extends Binder
	implements INotificationService
{

	public NotificationServiceStub()
	{
		attachInterface(this, "com.zenralix.security.service.core.services.INotificationService");
	}

	public static INotificationService asInterface(IBinder binder)
	{
		if (binder == null)
			return null;
		IInterface localInterface = binder.queryLocalInterface("com.zenralix.security.service.core.services.INotificationService");
		if (localInterface != null && (localInterface instanceof INotificationService))
			return (INotificationService)localInterface;
		else
			return null;
	}

	public IBinder asBinder()
	{
		return this;
	}
}
