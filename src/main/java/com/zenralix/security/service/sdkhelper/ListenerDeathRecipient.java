/*
 * Wraps one registered listener and remembers the pid of the process that registered it. When that
 * listener's process dies, it removes the listener from the service's listeners map.
 */
package com.zenralix.security.service.sdkhelper;

import android.os.Binder;
import android.os.IBinder;

final class ListenerDeathRecipient implements IBinder.DeathRecipient {
	private IDefaultActionListener listener;
	int pid;
	final SDKHelperService service;

	public ListenerDeathRecipient(SDKHelperService sDKHelperService, IDefaultActionListener l) {
		this.service = sDKHelperService;
		this.listener = l;
		// This is meaningful only when built inside an incoming Binder call; outside one it
		// returns this process's own pid.
		this.pid = Binder.getCallingPid();
		try {
			// Link failures, such as an already dead binder, are ignored, and the entry then gets
			// no automatic cleanup.
			this.listener.asBinder().linkToDeath(this, 0);
		} catch (Exception e) {
		}
	}

	public final void notifyListener(int permId, int action) {
		try {
			this.listener.notifyAction(permId, action);
		} catch (Exception e) {
		}
	}

	@Override
	public final void binderDied() {
		synchronized (this.service.listeners) {
			// Removal takes the same lock that registration and the broadcast receiver use.
			this.service.listeners.remove(this.listener.asBinder());
		}
		try {
			this.listener.asBinder().unlinkToDeath(this, 0);
		} catch (Exception e) {
		}
	}
}
