package com.zenralix.security.service.manager;

/**
 * Sets up this process's managers: in the service process the broadcast registry publishes
 * itself in ServiceRegistry, elsewhere the remote manager binds to it.
 */
public final class ServiceManagers {
	public static void init() {
		LocalBroadcastManager.getInstance();
	}
}
