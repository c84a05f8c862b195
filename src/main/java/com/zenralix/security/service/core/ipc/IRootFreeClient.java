package com.zenralix.security.service.core.ipc;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface sent under the IRootFreeClient descriptor; RootFreeClientProxy calls it.
 */
public abstract interface IRootFreeClient extends IInterface
{
  public abstract boolean isAllowed(String paramString)
    throws RemoteException;
}
