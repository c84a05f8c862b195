/*
 * Common contract for registering receivers by action and for sending normal or sticky broadcasts,
 * implemented by LocalBroadcastManager and RemoteBroadcastManager.
 */
package com.zenralix.security.service.manager;

import android.content.BroadcastReceiver;
import android.content.Intent;

public interface BroadcastManager
{
	public abstract Intent registerReceiver(BroadcastReceiver receiver, String action);
	public abstract void unregisterReceiver(BroadcastReceiver receiver);
	public abstract boolean sendBroadcast(Intent intent);
	public abstract boolean sendStickyBroadcast(Intent intent);
}
