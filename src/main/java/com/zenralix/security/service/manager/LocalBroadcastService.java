/*
 * Binder interface of the broadcast service. Receivers register and unregister as binders keyed by
 * an action string, and intents are sent normally or stickily, or sticky ones removed.
 */
package com.zenralix.security.service.manager;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocalBroadcastService extends IInterface
{
	Intent registerReceiver(IBinder broadcastReceiver, String str) throws RemoteException;
	void unregisterReceiver(IBinder broadcastReceiver) throws RemoteException;
	boolean sendBroadcast(Intent intent) throws RemoteException;
	boolean sendStickyBroadcast(Intent intent) throws RemoteException;
	void removeStickyBroadcast(Intent intent) throws RemoteException;
}
