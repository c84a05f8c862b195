package com.zenralix.security.service.core.services;

import android.os.IBinder;
import android.os.IInterface;

/**
 * asInterface of "INotificationService". Having no methods, it has no proxy: asInterface gives only a
 * local object.
 */
public final class NotificationServiceStub
{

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
}
