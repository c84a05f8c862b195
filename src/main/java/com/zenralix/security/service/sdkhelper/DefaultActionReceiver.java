/*
 * Relays default-action broadcasts to registered listeners. It reads the pid, permId and action
 * extras and converts the action with fromPrivacyAction. While holding the shared listeners lock,
 * it calls every listener that the reporting process did not register.
 */
package com.zenralix.security.service.sdkhelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

final class DefaultActionReceiver extends BroadcastReceiver {
	final SDKHelperService service;

	DefaultActionReceiver(SDKHelperService sDKHelperService) {
		super();
		this.service = sDKHelperService;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("com.zenralix.security.intent.default_action".equals(intent.getAction())) {
			int pid = intent.getIntExtra("pid", -1);
			int permId = intent.getIntExtra("permId", -1);
			int action = PrivacyServiceImpl.fromPrivacyAction(intent.getIntExtra("action", -1));
			// A missing extra defaults to -1, and an unknown level converts to -1, so any one of
			// them drops the broadcast.
			if (pid >= 0 && permId >= 0 && action >= 0) {
				synchronized (this.service.listeners) {
					Iterator iter = this.service.listeners.values().iterator();
					while (iter.hasNext()) {
						ListenerDeathRecipient l = (ListenerDeathRecipient) iter.next();
						// The process that reported the action is not notified.
						if (pid != l.pid) {
							try {
								// Failures are swallowed so that one broken listener does not stop
								// the rest from being notified.
								l.notifyListener(permId, action);
							} catch (Exception e) {
							}
						}
					}
				}
			}
		}
	}
}
