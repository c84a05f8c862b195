package com.zenralix.security.service.core.services;

import android.os.RemoteException;

/**
 * Root operations of the host, reached through HipsManager.fetchProcessService().
 */
public interface IRootOperation
{

	/**
	 * Sets the bits of mask in the package's application flags to those of value.
	 */
	public void setPackageFlags(int uid, String pkg, int mask, int value)
		throws RemoteException;

	/**
	 * Stops the package's app.
	 */
	public void stopPackage(String pkg)
		throws RemoteException;
}
