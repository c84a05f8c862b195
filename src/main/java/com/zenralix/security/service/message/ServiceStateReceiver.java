/*
 * Forwards each broadcast to HabitTrackerService's handler as message 4 with a false argument, but
 * only while the service's worker thread is alive.
 */
package com.zenralix.security.service.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ServiceStateReceiver extends BroadcastReceiver {
	final HabitTrackerService service;

	ServiceStateReceiver(HabitTrackerService service) {
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// The service fields are read on each call, so broadcasts that come before the handler and
		// thread exist, or after the thread ends, are dropped.
		if ((this.service.handler == null)
				|| (this.service.workerThread == null)
				|| (!this.service.workerThread.isAlive()))
			return;

		this.service.handler
				.obtainMessage(4, Boolean.valueOf(false)).sendToTarget();
	}
}
