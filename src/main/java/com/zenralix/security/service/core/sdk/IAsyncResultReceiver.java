/*
 * Callback that takes one SDKMessage, possibly null, together with a boolean flag.
 */
package com.zenralix.security.service.core.sdk;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IAsyncResultReceiver extends IInterface
{
  public abstract void onMessage(SDKMessage paramSDKMessage, boolean paramBoolean)
    throws RemoteException;
}
