/*
 * Builds the monitored-app list on a background thread. It switches the screen to its loading
 * state, queries permission bits for all packages across all active permission ids, keeps the
 * matches and hands them to UpdateAppListRunnable. Both UI steps go through runOnUiThread, and the
 * result is built in a new local list, so list.apps is changed only on the UI thread.
 */
package com.zenralix.security.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.service.privacy.HipsManager;
import com.zenralix.security.utility.PrivacyAppInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

final class MonitoredAppLoader extends Thread {
	final MonitoredAppList list;
	
	MonitoredAppLoader(final MonitoredAppList list) {
		super();
		this.list = list;
	}

	@Override
	public final void run() {
		list.runOnUiThread(new ShowLoadingRunnable(this));
		ArrayList apps = new ArrayList();
		for (Map.Entry entry : (Set<Map.Entry>) HipsManager.fetchSdkInstance().queryPackagePermissions(list, null, null, null, Permission.getAll().getActiveIds()).entrySet()) {
			// The same -385 mask AppListAdapter applies before counting bits.
			int permissions = (((PermissionBits) entry.getValue()).getPermissionMask() & -385);
			// System apps and apps with no remaining bits are skipped.
			if ((((PackageInfo) entry.getKey()).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && permissions != 0) {
				apps.add(new PrivacyAppInfo((PermissionBits) entry.getValue(), (PackageInfo) entry.getKey()));
			}
		}
		list.runOnUiThread(new UpdateAppListRunnable(this, apps));
	}
}
