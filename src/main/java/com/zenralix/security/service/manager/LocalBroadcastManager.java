/*
 * Process-wide singleton that forwards every BroadcastManager call to a delegate chosen once at
 * construction. The delegate is LocalBroadcastRegistry when LBEApplication.isServiceProcess() is
 * true, and otherwise RemoteBroadcastManager, which reaches the service over binder. Callers use
 * getInstance and need not know which process they run in.
 */
package com.zenralix.security.service.manager;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.zenralix.security.LBEApplication;

public final class LocalBroadcastManager
	implements BroadcastManager
{

	private LocalBroadcastManager()
	{
		if (LBEApplication.isServiceProcess())
			delegate = new LocalBroadcastRegistry();
		else
			delegate = new RemoteBroadcastManager();
	}

	/**
	 * Synchronized so that concurrent first calls still create a single instance and a single
	 * delegate.
	 */
	public static synchronized LocalBroadcastManager getInstance()
	{
		if (instance == null)
			instance = new LocalBroadcastManager();
		return instance;
	}

	public final Intent registerReceiver(BroadcastReceiver receiver, String action)
	{
		return delegate.registerReceiver(receiver, action);
	}

	public final void unregisterReceiver(BroadcastReceiver broadcastReceiver)
	{
		delegate.unregisterReceiver(broadcastReceiver);
	}

	public final boolean sendBroadcast(Intent intent)
	{
		return delegate.sendBroadcast(intent);
	}

	public final boolean sendStickyBroadcast(Intent intent)
	{
		return delegate.sendStickyBroadcast(intent);
	}

	private static LocalBroadcastManager instance;
	private BroadcastManager delegate;
}
