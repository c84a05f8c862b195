/*
 * Dashboard entry with two groups, root and other, each with a description filled by
 * PermissionSummaryLoader on a new thread. A reload runs on every resume, on package add, remove
 * or trust broadcasts, and when the su or HIPS enable preference changes. Clicking root opens
 * PermissionListRoot on debuggable devices and PermissionListUnavailable otherwise, both with
 * permission id 512. Clicking other opens PermissionListHIPS.
 */
package com.zenralix.security.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenralix.security.PrefEntry;
import com.zenralix.security.PrefListener;
import com.zenralix.security.Preferences;
import com.zenralix.security.iunios.R;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.manager.LocalBroadcastManager;
import com.zenralix.security.utility.DeviceInfo;

import java.util.Map;
import java.util.Set;

public class PermissionEntry extends Activity implements View.OnClickListener, PrefListener {
	private LinearLayout rootGroup;
	private LinearLayout otherGroup;
	TextView rootDesc;
	TextView hipsDesc;
	Runnable loadTask = new PermissionSummaryLoader(this);

	private LocalBroadcastManager manager;
	private BroadcastReceiver receiver = new PermissionEntryReceiver(this);

	// Counts the packages holding any of the given permissions; system apps are skipped unless includeSystem is set
	static int countApps(PermissionEntry entry, SDKBridge store, int[] permissionIds, boolean includeSystem) {
		int count = 0;
		// A null filter asks for packages of any kind, while Boolean false is passed to narrow the
		// query when system apps are excluded. Each key is a PackageInfo. For example, with
		// includeSystem false and three returned packages of which one has FLAG_SYSTEM, the result
		// is 2.
		for (Map.Entry item : (Set<Map.Entry>) store.queryPackagePermissions(entry, null, null,
				includeSystem ? null : Boolean.valueOf(false), permissionIds).entrySet()) {
			// This check applies whatever the query returned, so an excluded count never includes
			// system apps. An empty map gives 0.
			if (!includeSystem && (((PackageInfo) item.getKey()).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				continue;
			}
			count++;
		}
		return count;
	}

	@Override
	public final void onPrefChanged(PrefEntry prefs) {
		// Only these two keys start a reload, and each change starts its own new thread.
		if (prefs.hasKey("enable_su_service") || prefs.hasKey("enable_hips_service")) {
			new Thread(this.loadTask).start();
		}
	}

	@Override
	public void onClick(View v) {
		// The groups are compared by identity with the two layouts wired up in onCreate.
		if (v == this.rootGroup) {
			if (DeviceInfo.isDebuggable()) {
				// Both target screens receive the same permission id under "extra_permission";
				// PermissionList and PermissionListUnavailable finish if the id does not resolve.
				this.startActivity(new Intent(this, PermissionListRoot.class)
						.putExtra("extra_permission", 512));
			} else {
				this.startActivity(new Intent(this, PermissionListUnavailable.class)
						.putExtra("extra_permission", 512));
			}
		} else if (v == this.otherGroup) {
			this.startActivity(new Intent(this, PermissionListHIPS.class));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dashboard_perm_entry);
		this.rootGroup = (LinearLayout) this.findViewById(R.id.dashboard_group_root);
		this.otherGroup = (LinearLayout) this.findViewById(R.id.dashboard_group_other);
		this.rootDesc = (TextView) this.findViewById(R.id.dashboard_root_desc);
		this.hipsDesc = (TextView) this.findViewById(R.id.dashboard_hips_desc);
		this.rootGroup.setOnClickListener(this);
		this.otherGroup.setOnClickListener(this);
		this.manager = LocalBroadcastManager.getInstance();
	}

	@Override
	public void onPause() {
		// Both the listener and the receiver are removed on pause, and onResume adds both back, so
		// no new reload is triggered while the screen is paused.
		Preferences.unregisterListener(this);
		this.manager.unregisterReceiver(this.receiver);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.manager.registerReceiver(this.receiver, "com.zenralix.security.intent.package_add");
		this.manager.registerReceiver(this.receiver, "com.zenralix.security.intent.package_remove");
		this.manager.registerReceiver(this.receiver, "com.zenralix.security.intent.package_trust");
		Preferences.registerListener(this);
		// This reload is not guarded, so every resume starts a new thread.
		new Thread(this.loadTask).start();
	}
}
