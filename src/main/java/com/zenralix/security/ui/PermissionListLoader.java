/*
 * Loads, on a background thread, each package the store reports for the list's single permission
 * id, and attaches to each a PermissionCounts holding two event-log totals. The loading view is
 * shown first and the finished list is handed to PermissionListUpdater, both through
 * runOnUiThread.
 */
package com.zenralix.security.ui;

import android.content.pm.PackageInfo;

import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.utility.PrivacyAppInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

final class PermissionListLoader extends Thread {
	final PermissionList list;
	
	PermissionListLoader(final PermissionList list) {
		super();
		this.list = list;
	}

	@Override
	public final void run() {
		list.runOnUiThread(new ShowPermissionLoadingRunnable(this));
		ArrayList newPermissions = new ArrayList();
		// For permission id 512 the fourth filter passed to the query is null; for any other id it
		// is Boolean false.
		for (Map.Entry entry : (Set<Map.Entry>) list.permissionStore.queryPackagePermissions(list, null, null, list.permission.getId() == 512 ? null : Boolean.valueOf(false), new int[] { list.permission.getId() }).entrySet()) {
			PrivacyAppInfo info = new PrivacyAppInfo((PermissionBits) entry.getValue(), (PackageInfo) entry.getKey());
			PermissionCounts permInfo = new PermissionCounts();
			info.setTag(permInfo);
			// Each count is the length of the event-log array matching the package and permission
			// id, with 3 as the last where-clause argument here and 1 for prompt below. That makes
			// two queries per package.
			permInfo.allowed = list.permissionStore.queryEventLogs(EventLog.buildWhereClause(new String[] { ((PackageInfo) entry.getKey()).packageName }, new int[] { list.permission.getId() }, null, null,
					Integer.valueOf(3)).toString(), null).length;
			permInfo.prompt = list.permissionStore.queryEventLogs(EventLog.buildWhereClause(new String[] { ((PackageInfo) entry.getKey()).packageName }, new int[] { list.permission.getId() }, null, null,
					Integer.valueOf(1)).toString(), null).length;
			newPermissions.add(info);
		}
		list.runOnUiThread(new PermissionListUpdater(this, newPermissions));
	}
}
