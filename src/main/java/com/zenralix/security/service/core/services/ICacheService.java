package com.zenralix.security.service.core.services;

import android.os.RemoteException;

/**
 * The host's cache of permission details, reached through HipsManager.fetchCacheService().
 */
public interface ICacheService
{

	public void setPermissionDetail(String pkg, int permId, String detail, boolean flag)
		throws RemoteException;
}
