/*
 * Declares the binder interface of a system-server component: a version number, an access check
 * that takes a string and an int, getters for the notification, scan, policy and network service
 * interfaces, and registration and removal of package-manager callbacks. Every method declares
 * RemoteException because each call can cross into another process.
 */
package com.zenralix.security.service.core.ipc3;

import android.os.IInterface;
import android.os.RemoteException;

import com.zenralix.security.service.core.ipc2.IPackageManagerCallback;
import com.zenralix.security.service.core.services.INetworkService;
import com.zenralix.security.service.core.services.INotificationService;
import com.zenralix.security.service.core.services.IPolicyService;
import com.zenralix.security.service.core.services.IScanService;

/**
 * The ISystemServer interface; SystemServerStub serves it and SystemServerProxy calls it.
 */
public abstract interface ISystemServer extends IInterface
{
  public abstract int getVersion()
    throws RemoteException;

  public abstract int checkAccess(String paramString, int paramInt)
    throws RemoteException;

  public abstract INotificationService getExecutionService()
    throws RemoteException;

  public abstract IScanService getScanService()
    throws RemoteException;

  public abstract IPolicyService getPolicyService()
    throws RemoteException;

  public abstract void registerCallback(IPackageManagerCallback callback)
    throws RemoteException;

  public abstract void unregisterCallback(IPackageManagerCallback callback)
    throws RemoteException;

  public abstract INetworkService getNetworkService()
    throws RemoteException;
}
