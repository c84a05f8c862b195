package com.zenralix.security.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenralix.security.service.manager.ServiceRegistry;
import com.zenralix.security.service.message.HabitTrackerService;
import com.zenralix.security.service.message.UpdateManager;
import com.zenralix.security.service.privacy.HipsManager;
import com.zenralix.security.service.sdkhelper.PrivacyServiceImpl;
import com.zenralix.security.service.sdkhelper.SDKHelperService;

/**
 * The service process's long-lived service. It starts the report workers and publishes the
 * binders served to other apps, each named like "LocalBroadcastManager": its descriptor's last
 * part without the leading I.
 */
public class SecurityService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
		UpdateManager.getInstance();
		HabitTrackerService.getInstance();
		ServiceRegistry.addService("SDKHelperService", new SDKHelperService());
		ServiceRegistry.addService("HIPSServiceEx", new PrivacyServiceImpl(this));
		HipsManager.connectClient();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
