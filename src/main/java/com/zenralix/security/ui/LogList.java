/*
 * Shows a list of log entries under a pinned group header and fills it on a background LogLoader
 * thread. It reloads on every resume, and also while resumed when package-removal or HIPS-event
 * broadcasts arrive. onCreate builds a package-name-to-label map and an empty list that it shares
 * with LogListAdapter; the loader and the receiver are both given this activity. The options menu
 * has one clear action, which runs only after the user confirms it in a dialog.
 */
package com.zenralix.security.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.zenralix.security.iunios.R;
import com.zenralix.security.service.core.sdk.storage.AppInfo;
import com.zenralix.security.service.manager.LocalBroadcastManager;
import com.zenralix.security.ui.support.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LogList extends Activity {
	ProgressBar loadingBar;
	PinnedHeaderListView logList;

	HashMap packageNames;
	List logs;
	LogListAdapter logAdapter;

	private LogLoader loadThread;
	private LocalBroadcastManager manager;
	private BroadcastReceiver receiver = new LogReceiver(this);

	/**
	 * A new LogLoader is created only when there is none or the last one has finished, so repeated
	 * calls never run two loads at once. A fresh instance is needed each time because a Java
	 * Thread can be started only once.
	 */
	final void loadLogs() {
		if (loadThread == null || !loadThread.isAlive()) {
			loadThread = new LogLoader(this);
			loadThread.start();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.log_list);
		this.loadingBar = (ProgressBar) this.findViewById(R.id.loading);
		this.logList = (PinnedHeaderListView) this.findViewById(android.R.id.list);

		// The map is a snapshot taken once per onCreate; each package name key maps to the label
		// of its AppInfo.
		this.packageNames = new HashMap();
		for (Map.Entry entry : (Set<Map.Entry>) AppInfo.getAll().entrySet())
			this.packageNames.put((String) entry.getKey(), ((AppInfo) entry.getValue()).label);

		// The adapter gets this same list object, so whatever fills logs changes what the list
		// shows.
		this.logs = new ArrayList();
		this.logAdapter = new LogListAdapter(this, this.logs);
		this.manager = LocalBroadcastManager.getInstance();

		// The header is inflated with logList as parent only to get layout params; false keeps it
		// unattached, so the list can hold it as its pinned header.
		View header = LayoutInflater.from(this).inflate(R.layout.widget_log_group, this.logList, false);
		this.logList.setAdapter(this.logAdapter);
		this.logList.setPinnedHeader(header);
		// The adapter also receives the list's scroll events.
		this.logList.setOnScrollListener(this.logAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the only entry, and onOptionsItemSelected matches on that id.
		menu.add(Menu.NONE, 0, Menu.NONE, this.getString(R.string.Dashboard_Log_Clear_Title));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Only ClearLogListener on OK acts; the cancel button has a null listener, so it just
			// dismisses the dialog.
			builder.setTitle(R.string.Dashboard_Log_Clear_Title).setMessage(R.string.Dashboard_Log_Clear_Content)
					.setPositiveButton(android.R.string.ok, new ClearLogListener(this))
					.setNegativeButton(android.R.string.cancel, null).create().show();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		// Unregistering on pause pairs with the registration in onResume, so no broadcast reaches
		// the screen while it is paused.
		this.manager.unregisterReceiver(this.receiver);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.manager.registerReceiver(this.receiver, "com.zenralix.security.intent.package_remove");
		this.manager.registerReceiver(this.receiver, "com.zenralix.security.intent.hips_event");
		// Reloading here picks up changes that were missed while no receiver was registered.
		this.loadLogs();
	}
}
