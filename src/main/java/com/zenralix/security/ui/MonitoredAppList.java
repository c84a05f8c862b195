/*
 * Lists the monitored apps. A MonitoredAppLoader thread fills the list that is shared with
 * AppListAdapter. The list reloads on every resume, and also while resumed when package add,
 * remove or trust broadcasts arrive through the receiver. Tapping a row opens AppPermissionEditor
 * for that row's package.
 */
package com.zenralix.security.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenralix.security.iunios.R;
import com.zenralix.security.service.manager.LocalBroadcastManager;
import com.zenralix.security.utility.PrivacyAppInfo;

import java.util.ArrayList;
import java.util.List;

public class MonitoredAppList extends Activity implements AdapterView.OnItemClickListener {
	ListView appList;
	ProgressBar loadingBar;
	TextView header;
	List apps;
	AppListAdapter adapter;

	private MonitoredAppLoader loadThread;
	private LocalBroadcastManager manager;
	private BroadcastReceiver receiver = new MonitoredAppListReceiver(this);

	/**
	 * A new loader starts only when none exists or the last one has finished, because a Thread can
	 * be started only once and two loads must not overlap.
	 */
	final void loadApps() {
		if (this.loadThread == null || !this.loadThread.isAlive()) {
			this.loadThread = new MonitoredAppLoader(this);
			this.loadThread.start();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.privacy_perm_list);
		this.loadingBar = (ProgressBar) this.findViewById(R.id.loading);
		this.header = (TextView) this.findViewById(R.id.header);
		this.appList = (ListView) this.findViewById(android.R.id.list);
		this.manager = LocalBroadcastManager.getInstance();

		// apps is the adapter's backing list, so a row position is also an index into apps, which
		// onItemClick relies on.
		this.apps = new ArrayList();
		this.adapter = new AppListAdapter(this, this.apps);
		this.appList.setAdapter(this.adapter);
		this.appList.setOnItemClickListener(this);
	}

	/**
	 * Overriding without calling super skips the framework's default saving of view state. The
	 * list is rebuilt by the load in onResume anyway.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onItemClick(AdapterView arg0, View view, int index, long arg3) {
		// The row at index is cast to PrivacyAppInfo, and its package name is passed under the
		// "pkg_name" extra.
		PrivacyAppInfo appInfo = (PrivacyAppInfo) this.apps.get(index);
		Intent intent = new Intent(this, AppPermissionEditor.class);
		intent.putExtra("pkg_name", appInfo.getPackageName());
		this.startActivity(intent);
	}

	@Override
	public void onPause() {
		// This pairs with the three registrations in onResume.
		this.manager.unregisterReceiver(this.receiver);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.manager.registerReceiver(this.receiver, "com.zenralix.security.intent.package_add");
		this.manager.registerReceiver(this.receiver, "com.zenralix.security.intent.package_remove");
		this.manager.registerReceiver(this.receiver, "com.zenralix.security.intent.package_trust");
		this.loadApps();
	}
}
