/*
 * Turns two broadcast actions into messages on the handler of the HabitTrackerService passed to
 * its constructor.
 */
package com.zenralix.security.service.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ClickReceiver extends  BroadcastReceiver {
	final HabitTrackerService service;

	ClickReceiver(HabitTrackerService service) {
		super();
		this.service=service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts arriving while the service has no handler are ignored.
		if (service.handler != null) {
			if ("com.zenralix.security.habit.userclick".equals(intent.getAction())){
				int slot = intent.getIntExtra("userclick",0);
				// The slot, 0 when the extra is missing, fills both integer arguments of message
				// 5.
				service.handler.obtainMessage(5,slot,slot).sendToTarget();
			}else if ("com.zenralix.security.intent.test".equals(intent.getAction())){
				service.handler.obtainMessage(2).sendToTarget();
				service.handler.obtainMessage(4,Boolean.valueOf(true)).sendToTarget();
			}
			
		}
	}
}
