/*
 * Binder interface through which a broadcast Intent is delivered to one registered receiver.
 */
package com.zenralix.security.service.manager;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocalBroadcastReceiver extends IInterface
{
	void onReceive(Intent intent) throws RemoteException;
}
