/*
 * Reloads the monitored app list on every broadcast it receives. The intent's action and extras
 * are not inspected.
 */
package com.zenralix.security.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MonitoredAppListReceiver extends BroadcastReceiver {
	final MonitoredAppList list;
	
	MonitoredAppListReceiver(final MonitoredAppList list) {
		super();
		this.list = list;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		list.loadApps();
	}
}
