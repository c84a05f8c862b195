/*
 * Starts entry.loadTask on a new thread for each broadcast, so several loads can run at once when
 * broadcasts arrive close together.
 */
package com.zenralix.security.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PermissionEntryReceiver extends BroadcastReceiver {
	final PermissionEntry entry;
	
	PermissionEntryReceiver(final PermissionEntry entry) {
		super();
		this.entry = entry;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		new Thread(entry.loadTask).start();
	}
}
