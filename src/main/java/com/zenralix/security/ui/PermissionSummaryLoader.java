/*
 * Builds the two dashboard summary strings off the UI thread and posts them to the entry through a
 * PermissionEntryUpdate. Each string is either a count of matching apps or a disabled message,
 * chosen by its service preference.
 */
package com.zenralix.security.ui;

import com.zenralix.security.Preferences;
import com.zenralix.security.iunios.R;
import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.privacy.HipsManager;
import com.zenralix.security.utility.DeviceInfo;

final class PermissionSummaryLoader implements Runnable {
	final PermissionEntry entry;
	
	PermissionSummaryLoader(final PermissionEntry entry) {
		super();
		this.entry = entry;
	}

	@Override
	public final void run() {
		final SDKBridge permissionStore = HipsManager.fetchSdkInstance();
		final boolean suEnabled = Preferences.getBoolean("enable_su_service");
		final boolean hipsEnabled = Preferences.getBoolean("enable_hips_service");
		PermissionEntryUpdate update = new PermissionEntryUpdate(entry);
		if (suEnabled) {
			update.suDescription = entry.getString(R.string.Dashboard_Perm_SU_Desc, PermissionEntry.countApps(entry, permissionStore, Permission.findGroup(512).getActiveIds(), true));
		} else {
			update.suDescription = entry.getString(R.string.Dashboard_Perm_SU_Disabled);
		}
		// When the build is not debuggable, this replaces whichever root text was chosen above.
		if (!DeviceInfo.isDebuggable()) {
			update.suDescription = entry.getString(R.string.HIPS_Perm_ROOT_Desc_Stable);
		}
		if (hipsEnabled) {
			int[] firstIds = Permission.findGroup(405628).getActiveIds();
			int[] secondIds = Permission.findGroup(276302851).getActiveIds();
			// The two groups' active ids are joined into one array, so apps are counted across
			// both in a single call. For example, lengths 3 and 2 give 5 entries, and the second
			// group starts at index 3.
			int[] combined = new int[(firstIds.length + secondIds.length)];
			System.arraycopy(firstIds, 0, combined, 0, firstIds.length);
			System.arraycopy(secondIds, 0, combined, firstIds.length, secondIds.length);
			int monitoredApps = PermissionEntry.countApps(entry, permissionStore, combined, false);
			update.hipsDescription = entry.getString(R.string.Dashboard_Perm_HIPS_Desc, Integer.valueOf(monitoredApps));
		} else {
			update.hipsDescription = entry.getString(R.string.Dashboard_Perm_HIPS_Disabled);
		}
		entry.runOnUiThread(update);
	}
}
