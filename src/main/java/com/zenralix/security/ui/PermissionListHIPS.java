/*
 * HIPS settings screen. It has an action-bar checkbox bound to "enable_hips_service", a summary
 * count of non-system apps that hold any active permission, and one row for each permission in two
 * fixed groups. Each row's app count is computed by a HipsCountTask on a background HandlerThread
 * that lives from onCreate to onDestroy. Disabling goes through a confirm dialog whose listeners
 * are given this activity, and the rows are rebuilt on every resume.
 */
package com.zenralix.security.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenralix.security.Preferences;
import com.zenralix.security.iunios.R;
import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.core.PermissionGroup;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.privacy.HipsManager;

import java.util.Map;
import java.util.Set;

public class PermissionListHIPS extends Activity implements CompoundButton.OnCheckedChangeListener {
	private ActionBar actionBar;

	private TextView monitorCount;
	private LinearLayout group;

	private LayoutInflater inflater;
	private HandlerThread handlerThread;
	private Handler handler;

	CheckBox enableCheck;
	SDKBridge permissionStore;

	/**
	 * This runs on the calling thread, which is the UI thread when it is called from onResume and
	 * onCheckedChanged.
	 */
	protected final void refreshCount() {
		if (this.enableCheck.isChecked()) {
			int[] activeIds = Permission.getAll().getActiveIds();
			int hips_monitor_count = 0;
			// only non-system apps are counted
			for (Map.Entry entry : (Set<Map.Entry>) this.permissionStore.queryPackagePermissions(this, null, null, null, activeIds).entrySet()) {
				if ((((PackageInfo) entry.getKey()).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
					hips_monitor_count++;
				}
			}
			// For example, five returned packages, two of them system, show a count of 3.
			this.monitorCount.setText(this.getString(R.string.Dashboard_Perm_HIPS_Desc2, hips_monitor_count));
			return;
		}
		this.monitorCount.setText(R.string.Dashboard_Perm_HIPS_Disabled);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView == this.enableCheck) {
			// Unchecking does not write the preference; the dialog's OK, cancel and back listeners
			// decide. Checking writes true at once and refreshes the count.
			if (!isChecked) {
				new AlertDialog.Builder(this)
						.setTitle(R.string.Dashboard_HIPS_Disable_Title)
						.setMessage(R.string.Dashboard_HIPS_Disable_Content)
						.setPositiveButton(android.R.string.ok, new HipsDisableListener(this))
						.setNegativeButton(android.R.string.cancel, new HipsResetClickListener(this))
						.setOnCancelListener(new HipsResetCancelListener(this)).create().show();
			} else {
				Preferences.setBoolean("enable_hips_service", true);
				this.refreshCount();
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.dashboard_perm_hips);
		this.permissionStore = HipsManager.fetchSdkInstance();
		this.actionBar = this.getActionBar();
		this.actionBar.setTitle(R.string.Dashboard_Perm_HIPS);
		this.actionBar.setHomeButtonEnabled(true);
		this.actionBar.setDisplayHomeAsUpEnabled(true);
		this.actionBar.setDisplayShowHomeEnabled(false);
		// A HandlerThread supplies a separate looper, so the tasks posted to handler run off the
		// UI thread, one at a time in posting order.
		this.handlerThread = new HandlerThread("UIThread");
		this.handlerThread.start();
		this.handler = new Handler(this.handlerThread.getLooper());
		this.enableCheck = new CheckBox(this);
		// -2 and -1 are WRAP_CONTENT and MATCH_PARENT, and gravity 21 is Gravity.RIGHT |
		// Gravity.CENTER_VERTICAL (5 | 16).
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(-2, -1);
		lp.gravity = 21;
		lp.rightMargin = (int) this.getResources().getDimension(R.dimen.page_padding);
		this.actionBar.setCustomView(this.enableCheck, lp);
		this.actionBar.setDisplayShowCustomEnabled(true);
		this.monitorCount = (TextView) this.findViewById(R.id.dashboard_monitorcount);
		this.group = (LinearLayout) this.findViewById(R.id.dashboard_group_other);
		this.inflater = LayoutInflater.from(this);
		// The initial state is set before the listener is attached, so opening the screen neither
		// shows the dialog nor writes the preference.
		this.enableCheck.setChecked(Preferences.getBoolean("enable_hips_service"));
		this.enableCheck.setOnCheckedChangeListener(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			this.finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onDestroy() {
		// Quitting stops the looper; count tasks that have not yet run are dropped.
		this.handlerThread.quit();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		PermissionGroup[] groups = new PermissionGroup[] {
				Permission.findGroup(276302851),
				Permission.findGroup(405628) };

		// onResume runs on every return to the screen, so clearing the views first keeps the rows
		// from being added twice.
		this.group.removeAllViews();
		for (int i = 0; i < groups.length; i++) {
			PermissionGroup pg = groups[i];
			// The parent supplies layout params only; each view is added explicitly with addView.
			View groupView = this.inflater.inflate(R.layout.widget_perm_group, this.group, false);
			((TextView) groupView.findViewById(R.id.group_header)).setText(pg.getLabel(this));
			this.group.addView(groupView);
			Permission[] p = pg.getPermissions();

			for (int j = 0; j < p.length; j++) {
				Permission permission = p[j];
				View permView = this.inflater.inflate(R.layout.widget_prem, this.group, false);
				TextView permName = (TextView) permView.findViewById(R.id.perm_name);
				TextView permCount = (TextView) permView.findViewById(R.id.perm_desc);
				permName.setText(permission.getLabel(this));
				this.group.addView(permView);
				// Each row gets its own task, which receives permCount to fill in from the
				// background thread.
				this.handler.post(new HipsCountTask(this, permission, permCount));
				permView.setOnClickListener(new HipsItemClickListener(this, permission));
			}
		}
		// The summary is computed synchronously, after all the row tasks are posted.
		this.refreshCount();
	}
}
