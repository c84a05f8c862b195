/*
 * One permission request as seen across binder: read-only getters for its package name, title,
 * message and permission id, plus reportResultCode to answer it and waitForResult to block for an
 * answer with a long timeout.
 */
package com.zenralix.security.service.core.sdk;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IPermissionRequest extends IInterface
{
  public abstract String getMessage()
    throws RemoteException;

  public abstract String getPackageName()
    throws RemoteException;

  public abstract String getTitle()
    throws RemoteException;

  public abstract int getPermissionId()
    throws RemoteException;

  public abstract void reportResultCode(int paramInt)
    throws RemoteException;

  public abstract void waitForResult(long paramLong)
    throws RemoteException;
}
