/*
 * Shows and edits one app's privacy record, chosen by the "pkg_name" extra. The screen has a trust
 * switch, an auto-start row based on the app's receivers, one row per flagged permission grouped
 * by PermissionGroup, and the package's event log, newest first. refresh rebuilds all of it from
 * appInfo and PackageManager. onResume calls refresh after registering for permission, removal and
 * trust broadcasts, and onPause unregisters. Tapping a row opens a single-choice dialog whose
 * listener objects are handed this activity. selectedIndex carries the checked choice from
 * building the dialog to the OK click. A trusted app's permission rows are shown disabled.
 */
package com.zenralix.security.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenralix.security.iunios.R;
import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.core.NotifyLevel;
import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.core.PermissionGroup;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.service.manager.LocalBroadcastManager;
import com.zenralix.security.service.privacy.HipsManager;
import com.zenralix.security.utility.AppInfo;
import com.zenralix.security.utility.AppManager;
import com.zenralix.security.utility.DeviceInfo;
import com.zenralix.security.utility.PrivacyAppInfo;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppPermissionEditor extends Activity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	
	SDKBridge permissionStore;
	PrivacyAppInfo appInfo;
	/**
	 * Index checked in the open choice dialog; onClick or showChoiceDialog sets it before the
	 * dialog is shown.
	 */
	int selectedIndex;

	private ActionBar actionBar;
	private CheckBox trustCheckBox;
	private TextView trustSummary;
	private LinearLayout permContainer;
	private LinearLayout logContainer;
	private LayoutInflater inflater;

	private BroadcastReceiver receiver = new AppPermissionEditorReceiver(this);
	private LocalBroadcastManager manager;

	/**
	 * Read in refresh from a bit of the application flags; it decides the auto-start icon and the
	 * preselected choice.
	 */
	boolean autoStartRejected;
	private CharSequence[] choiceLabels;
	/**
	 * ComponentName entries for this uid's BOOT_COMPLETED receivers, disabled ones included.
	 */
	private ArrayList bootReceivers;
	private boolean hasBootReceivers;

	final void refresh() {
		try {
			actionBar.setTitle(DeviceInfo.makeLabelSpan(this, appInfo
					.getLabel().toString(),
					getString(R.string.Generic_Version, appInfo.getPackageInfo().versionName)));
			// The listener is detached while the state is set, so restoring the checkbox does not
			// call onCheckedChanged and open the trust dialog.
			trustCheckBox.setOnCheckedChangeListener(null);
			trustCheckBox.setChecked(appInfo.getPrivacyRecord().isTrusted());
			trustCheckBox.setOnCheckedChangeListener(this);
			if (appInfo.getPrivacyRecord().isTrusted())
				trustSummary.setText(R.string.Privacy_App_Trust_Summary_On);
			else
				trustSummary.setText(R.string.Privacy_App_Trust_Summary_Off);

			// The auto-start fields are reset before the queries, so if a query throws, the row
			// stays hidden and is not shown as rejected.
			hasBootReceivers = false;
			bootReceivers = new ArrayList();
			autoStartRejected = false;
			try {
				for (PackageInfo pkg : getPackageManager()
						.getInstalledPackages(
								PackageManager.GET_RECEIVERS)) {
					// Becomes true when any installed package with the same uid declares at least
					// one receiver of any kind, not only boot receivers.
					if (pkg.applicationInfo.uid == appInfo.getPackageInfo().applicationInfo.uid
							&& pkg.receivers != null
							&& pkg.receivers.length != 0)
						hasBootReceivers = true;
				}
				List<ResolveInfo> bootList = getPackageManager()
						.queryBroadcastReceivers(
								new Intent(
										Intent.ACTION_BOOT_COMPLETED),
								PackageManager.GET_DISABLED_COMPONENTS);
				for (ResolveInfo resolveInfo : bootList) {
					if (resolveInfo.activityInfo.applicationInfo.uid == appInfo
							.getPackageInfo().applicationInfo.uid) {
						bootReceivers
								.add(new ComponentName(
										resolveInfo.activityInfo.packageName,
										resolveInfo.activityInfo.name));
					}
				}
				ApplicationInfo app = getPackageManager()
						.getPackageInfo(appInfo.getPackageName(),
								PackageManager.GET_UNINSTALLED_PACKAGES).applicationInfo;
				autoStartRejected = (app.flags & 0x40000000) != 0;
			} catch (Exception e) {
			}

			// A trusted app gets read-only permission rows.
			populatePermissions(!appInfo.getPrivacyRecord().isTrusted());
			populateLog();
		} catch (Exception e) {
			// Any failure while rebuilding closes the activity instead of leaving a half-filled
			// screen.
			e.printStackTrace();
			finish();
		}
	}

	/**
	 * Builds one label per level offered by the permission's handler and preselects the level
	 * stored for the app. For example, if the stored level equals choices[2].getLevel(), item 2 is
	 * checked; if nothing matches, item 0 is checked.
	 */
	private void showChoiceDialog(AppRowHolder vh) {
		Permission permission = Permission.getAll().getPermission(vh.permissionId);
		NotifyLevel[] choices = permission.getHandler().getLevels();
		int currentLevel = appInfo.getPrivacyRecord().getLevel(permission.getId());
		String[] items = new String[choices.length];
		selectedIndex = 0;
		for (int i = 0; i < items.length; i++) {
			items[i] = choices[i].getLabel(this).toString();
			if (choices[i].getLevel() == currentLevel)
				selectedIndex = i;
		}
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(permission.getLabel(this))
				.setSingleChoiceItems(items, selectedIndex, new EditorChoiceListener(this))
				.setPositiveButton(android.R.string.ok, new PermissionChoiceListener(this, permission, choices))
				.setNegativeButton(android.R.string.cancel, null).create();
		dialog.show();
	}

	private void populatePermissions(boolean editable) {
		// Remove all previous items
		permContainer.removeAllViews();

		PermissionBits perms = appInfo.getPrivacyRecord();

		// Auto-start entry, not backed by a regular permission.
		if (hasBootReceivers) {
			View group = inflater.inflate(R.layout.widget_perm_group,
					permContainer, false);
			((TextView) group.findViewById(R.id.group_header))
					.setText(R.string.SysOpt_Boost_AutoStart_Group);
			permContainer.addView(group);

			View v = inflater.inflate(R.layout.widget_app_perm_list,
					permContainer, false);
			AppRowHolder vh = new AppRowHolder();
			// Integer.MIN_VALUE marks the auto-start row, which is not a real permission id;
			// onClick routes it to its own dialog.
			vh.permissionId = Integer.MIN_VALUE;
			vh.actionButton = v.findViewById(R.id.perm_action);
			vh.nameView = (TextView) v.findViewById(R.id.perm_name);
			vh.descView = (TextView) v.findViewById(R.id.perm_desc);

			vh.nameView.setText(R.string.SysOpt_Boost_AutoStart);
			// The description mentions boot only when at least one BOOT_COMPLETED receiver was
			// found.
			if (bootReceivers.size() > 0) {
				vh.descView.setText(getString(R.string.SysOpt_Boost_Boot)
						+ " " + getString(R.string.SysOpt_Boost_Receiver));
			} else {
				vh.descView.setText(getString(R.string.SysOpt_Boost_Receiver));
			}

			if (autoStartRejected) {
				vh.actionButton.setBackgroundResource(R.drawable.reject);
			} else {
				vh.actionButton.setBackgroundResource(R.drawable.accept);
			}

			v.setTag(vh);
			v.setOnClickListener(this);
			permContainer.addView(v);
		}

		// Add items for each permission group except group 384
		for (PermissionGroup group : (ArrayList<PermissionGroup>) Permission
				.listVisible()) {

			if (group.getId() == 384)
				continue;

			// Collect the permissions flagged for this app.
			List<Permission> items = new ArrayList<Permission>();
			// Only permissions whose flag is set in the app's bits are listed, and a group with
			// none gets no header.
			for (Permission permission : group.getPermissions())
				if (perms.hasFlagFor(permission))
					items.add(permission);

			if (items.size() > 0) {
				// Add group header to the layout
				View vGroup = inflater.inflate(R.layout.widget_perm_group,
						permContainer, false);
				((TextView) vGroup.findViewById(R.id.group_header))
						.setText(group.getLabel(this));
				permContainer.addView(vGroup);

				// Add items to the layout
				for (int j = 0; j < items.size(); j++) {
					Permission permission = items.get(j);
					int level = perms.getLevelFor(permission);

					View v = inflater.inflate(R.layout.widget_app_perm_list,
							permContainer, false);
					AppRowHolder vh = new AppRowHolder();

					vh.permissionId = permission.getId();
					vh.actionButton = v.findViewById(R.id.perm_action);
					vh.nameView = (TextView) v.findViewById(R.id.perm_name);
					vh.descView = (TextView) v.findViewById(R.id.perm_desc);

					vh.nameView.setText(permission.getLabel(this));
					vh.descView.setText(permission.getPermissionLabel(this));
					// 3: accept, 2: prompt, otherwise reject
					if (level == 3) {
						vh.actionButton.setBackgroundResource(R.drawable.accept);
					} else if (level == 2) {
						vh.actionButton.setBackgroundResource(R.drawable.prompt);
					} else {
						vh.actionButton.setBackgroundResource(R.drawable.reject);
					}

					// Disabling affects only how the row looks and whether it is enabled; the tag
					// and click listener are still attached below.
					if (!editable) {
						vh.nameView.setEnabled(false);
						vh.descView.setEnabled(false);
						vh.actionButton.setEnabled(false);
						v.setEnabled(false);
					}

					v.setTag(vh);
					v.setOnClickListener(this);
					permContainer.addView(v);
				}
			}
		}
	}

	private void populateLog() {
		// Clear all previous logs
		logContainer.removeAllViews();
		// Caches keyed by event type and by action, so each label and description is looked up
		// once per rebuild rather than once per log entry.
		SparseArray<CharSequence> label_cache = new SparseArray<CharSequence>();
		SparseArray<CharSequence> level_cache = new SparseArray<CharSequence>();

		DateFormat dateFormat = android.text.format.DateFormat
				.getDateFormat(this);
		DateFormat timeFormat = android.text.format.DateFormat
				.getTimeFormat(this);

		// Query all logs and create a view for each
		EventLog[] logs = permissionStore.queryEventLogs(EventLog.buildWhereClause(new String[]{appInfo.getPackageName()}, null, null, null, null).toString(),
				"timestamp DESC");
		// Add group header to the layout
		View vGroup = inflater.inflate(R.layout.widget_perm_group,
				logContainer, false);
		((TextView) vGroup.findViewById(R.id.group_header))
				.setText(getString(R.string.Privacy_App_Log));
		logContainer.addView(vGroup);
		for (int i = 0; i < logs.length; i++) {
			EventLog log = logs[i];
			View v = inflater.inflate(R.layout.widget_app_log_list,
					logContainer, false);
			TextView timeView = (TextView) v.findViewById(R.id.log_time);
			TextView typeView = (TextView) v.findViewById(R.id.log_type);
			TextView actionView = (TextView) v.findViewById(R.id.log_action);

			CharSequence label = label_cache.get(log.getEventType());
			if (label == null) {
				// An event type becomes the bracketed label of its permission, for example "[" +
				// label + "]".
				label = "["
						+ Permission.getAll().getPermission(log.getEventType())
								.getLabel(this) + "]";
				label_cache.put(log.getEventType(), label);
			}

			int action = log.getAction();
			CharSequence level = level_cache.get(action);
			if (level == null) {
				int lv = action;
				// An action of 0 is shown as the permission's default level, when that permission
				// is known.
				if (action == 0) {
					Permission permission = Permission.getAll().getPermission(
							log.getEventType());
					if (permission != null) {
						lv = permission.getDefaultLevel();
					}
				}
				level = NotifyLevel.fromLevel(lv).getDescription(this);
				level_cache.put(log.getAction(), level);
			}
			Date date = new Date(log.getTimestamp());
			timeView.setText(dateFormat.format(date) + " "
					+ timeFormat.format(date));
			typeView.setText(label);
			actionView.setText(level);

			logContainer.addView(v);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (buttonView == trustCheckBox) {
			// Checking asks for confirmation first, through the dialog's listeners. Unchecking
			// clears trust and saves it straight away.
			if (isChecked) {
				AlertDialog dlg = new AlertDialog.Builder(this)
						.setTitle(R.string.Privacy_App_TrustDialog_Title)
						.setMessage(R.string.Privacy_App_TrustDialog_Content)
						.setPositiveButton(android.R.string.ok,
								new AllowClickListener(this))
						.setNegativeButton(android.R.string.cancel,
								new DenyClickListener(this))
						.setOnCancelListener(new DenyCancelListener(this))
						.create();
				dlg.show();
			} else {
				appInfo.getPrivacyRecord().setTrusted(false);
				permissionStore.savePermissionState(appInfo.getPackageName(),
						appInfo.getPrivacyRecord());
			}
		}
	}

	@Override
	public void onClick(View v) {
		AppRowHolder vh = (AppRowHolder) v.getTag();
		if (vh != null) {

			if (vh.permissionId == Integer.MIN_VALUE) {
				// Index 0 of choiceLabels is accept (level 3) and index 1 is reject (level 1), so
				// a rejected auto-start preselects 1.
				selectedIndex = autoStartRejected ? 1 : 0;
				AlertDialog dialog = new AlertDialog.Builder(this)
						.setTitle(R.string.SysOpt_Boost_AutoStart)
						.setSingleChoiceItems(choiceLabels, selectedIndex, new SelectionListener(this))
						.setPositiveButton(android.R.string.ok, new AutoStartChoiceListener(this, vh))
						.setNegativeButton(android.R.string.cancel, null)
						.create();
				dialog.show();
			} else {
				showChoiceDialog(vh);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_appconfig);
		inflater = LayoutInflater.from(this);
		permissionStore = HipsManager.fetchSdkInstance();
		manager = LocalBroadcastManager.getInstance();

		actionBar = getActionBar();

		trustCheckBox = new CheckBox(this);
		((ViewGroup) findViewById(R.id.appconfig_trust_container))
				.addView(trustCheckBox);
		trustSummary = (TextView) findViewById(R.id.appconfig_trust_summary);
		permContainer = (LinearLayout) findViewById(R.id.appconfig_perm);
		logContainer = (LinearLayout) findViewById(R.id.appconfig_log);

		try {
			// A lookup failure leaves appInfo null, and the activity then finishes.
			appInfo = AppInfo.getAppInfo(this, getIntent().getStringExtra(
					"pkg_name"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (appInfo == null) {
			finish();
		} else {
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(false);

			// The order here fixes the index mapping used by onClick for the auto-start dialog.
			choiceLabels = new CharSequence[] {
					NotifyLevel.fromLevel(3).getLabel(this),
					NotifyLevel.fromLevel(1).getLabel(this) };
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.appconfig, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.app_manage:
			AppManager.open(this, appInfo.getPackageName());
			break;
		case R.id.app_uninstall:
			// ACTION_DELETE with a "package:" URI asks the system to uninstall that package.
			Uri packageURI = Uri.parse("package:" + appInfo.getPackageName());
			Intent uninstallIntent = new Intent(Intent.ACTION_DELETE,
					packageURI);
			uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			startActivity(uninstallIntent);
			break;
		case android.R.id.home:
			finish();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onPause() {
		// Pairs with the three registrations in onResume, so no broadcasts reach the activity
		// while it is paused.
		manager.unregisterReceiver(receiver);
		super.onPause();
	}

	@Override
	public void onResume() {
		manager.registerReceiver(receiver, "com.zenralix.security.intent.package_permission");
		manager.registerReceiver(receiver, "com.zenralix.security.intent.package_remove");
		manager.registerReceiver(receiver, "com.zenralix.security.intent.package_trust");

		// The screen is rebuilt on every resume, so changes made on other screens appear when the
		// user returns.
		refresh();

		super.onResume();
	}

}
