/*
 * Declares the six IClient calls that ClientProxy sends and ClientStub dispatches as transaction
 * codes 1 to 6. Any of them may throw RemoteException when the call crosses processes.
 */
package com.zenralix.security.service.core.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.zenralix.security.service.core.ipc2.HipsController;

import java.util.List;

public abstract interface IClient extends IInterface
{
  public abstract IBinder getBinder(int paramInt)
    throws RemoteException;

  public abstract void start()
    throws RemoteException;

  public abstract void setController(HipsController paramHipsController)
    throws RemoteException;

  public abstract void setActive(boolean paramBoolean)
    throws RemoteException;

  public abstract void stop()
    throws RemoteException;

  public abstract List getRecords()
    throws RemoteException;
}
