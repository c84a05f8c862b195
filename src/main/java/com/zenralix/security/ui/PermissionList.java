/*
 * Lists the apps for one permission, chosen by the int extra "extra_permission", and offers
 * options-menu actions that set every listed app's level for that permission at once. A
 * PermissionListLoader thread fills items, which is shared with PermissionListAdapter, and the
 * receiver is given this activity. buildLabels derives the level names and the bulk-action titles
 * from the permission's LevelSet. updateView is an empty hook that subclasses override.
 */
package com.zenralix.security.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenralix.security.iunios.R;
import com.zenralix.security.service.core.LevelSet;
import com.zenralix.security.service.core.NotifyLevel;
import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.manager.LocalBroadcastManager;
import com.zenralix.security.service.privacy.HipsManager;
import com.zenralix.security.utility.PrivacyAppInfo;

import java.util.ArrayList;
import java.util.List;

public class PermissionList extends Activity {
	Permission permission;
	int selectedIndex;
	protected TextView header;
	protected ActionBar actionBar;
	ProgressBar loadingBar;
	protected ListView listView;
	protected List items;
	PermissionListAdapter adapter;
	SDKBridge permissionStore;
	CharSequence[] names;
	private CharSequence[] labels;

	private PermissionListLoader loadThread;
	private LocalBroadcastManager manager;
	private BroadcastReceiver receiver = new PermissionListReceiver(this);

	private void buildLabels() {
		// The arrays are built once. onCreate and onCreateOptionsMenu both call this method, and
		// whichever runs first does the work.
		if (this.names != null && this.labels != null) {
			return;
		}
		LevelSet l;
		if (this.permission == null) {
			// Without a permission, the filtered notify levels are used instead of a handler.
			l = NotifyLevel.filteredLevels;
		} else {
			l = this.permission.getHandler();
		}
		// names and labels have one slot for each level, in the handler's order.
		this.names = new String[l.getLevels().length];
		this.labels = new String[this.names.length];
		for (int i = 0; i < l.getLevels().length; ++i) {
			this.names[i] = l.getLevels()[i].getLabel(this);
			// Levels 1, 2 and 3 map to the RejectAll, PromptAll and AllowAll strings; any other
			// value leaves labels[i] null. For example, levels [1, 3] give two titles at indexes 0
			// and 1.
			switch (l.getLevels()[i].getLevel()) {
			case 1:
				this.labels[i] = this.getString(R.string.HIPS_Perm_RejectAll);
				break;
			case 2:
				this.labels[i] = this.getString(R.string.HIPS_Perm_PromptAll);
				break;
			case 3:
				this.labels[i] = this.getString(R.string.HIPS_Perm_AllowAll);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * A new loader starts only when none exists or the last one has finished, because a Thread is
	 * single-use.
	 */
	protected final void startLoadThread() {
		if (this.loadThread == null || !this.loadThread.isAlive()) {
			this.loadThread = new PermissionListLoader(this);
			this.loadThread.start();
		}
	}

	/**
	 * Empty here; PermissionListRoot overrides it to sync its checkbox and header.
	 */
	protected void updateView() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.privacy_perm_list);
		this.loadingBar = (ProgressBar) this.findViewById(R.id.loading);
		this.listView = (ListView) this.findViewById(android.R.id.list);
		this.actionBar = this.getActionBar();
		this.actionBar.setHomeButtonEnabled(true);
		this.actionBar.setDisplayHomeAsUpEnabled(true);
		this.actionBar.setDisplayShowHomeEnabled(false);
		this.manager = LocalBroadcastManager.getInstance();
		// onOptionsItemSelected uses this store to save each app's new level.
		this.permissionStore = HipsManager.fetchSdkInstance();

		Intent intent = this.getIntent();
		// -1 is the default when the extra is absent. If getPermission returns null, the screen ends
		// here before any list setup.
		int permissionId = intent.getIntExtra("extra_permission", -1);
		// An unknown id, or -1 when the extra is missing, yields null, and the screen finishes
		// below.
		this.permission = Permission.getAll().getPermission(permissionId);
		if (this.permission == null) {
			this.finish();
			return;
		}
		// This must follow the null check, because buildLabels reads permission.getHandler().
		this.buildLabels();
		this.header = (TextView) this.findViewById(R.id.header);
		this.header.setText(this.permission.getDescription(this));
		// items is the adapter's backing list and the list that the bulk action walks.
		this.items = new ArrayList();
		this.adapter = new PermissionListAdapter(this, this.permission, this.items);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new PermissionItemClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.buildLabels();
		if (menu != null) {
			for (int i = 0; i < this.labels.length; ++i) {
				// Each item id equals its index into labels and into the handler's levels, which
				// onOptionsItemSelected relies on.
				menu.add(Menu.NONE, i, Menu.NONE, this.labels[i]);
			}
			return true;
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			this.finish();
			return true;
		} else if (itemId >= 0 && itemId < this.labels.length) {
			int level = this.permission.getHandler().getLevels()[itemId].getLevel();
			for (int i = 0; i < this.items.size(); ++i) {
				PrivacyAppInfo item2 = (PrivacyAppInfo) this.items.get(i);
				// The record is updated in memory first, so the saved record carries the new
				// level.
				item2.getPrivacyRecord().setLevel(this.permission.getId(), level);
				this.permissionStore.savePermissionState(item2.getPackageName(), item2.getPrivacyRecord());
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onPause() {
		this.manager.unregisterReceiver(this.receiver);
		super.onPause();
	}

	@Override
	public void onResume() {
		// Unlike the other screens, registration and loading happen before super.onResume, and
		// package_permission changes are also watched.
		this.manager.registerReceiver(this.receiver, "com.zenralix.security.intent.package_add");
		this.manager.registerReceiver(this.receiver, "com.zenralix.security.intent.package_permission");
		this.manager.registerReceiver(this.receiver, "com.zenralix.security.intent.package_remove");
		this.manager.registerReceiver(this.receiver, "com.zenralix.security.intent.package_trust");
		this.manager.registerReceiver(this.receiver, "com.zenralix.security.intent.hips_event");
		this.startLoadThread();
		super.onResume();
	}
}
