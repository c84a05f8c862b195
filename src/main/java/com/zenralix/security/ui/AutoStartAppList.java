/*
 * Lists apps for the auto-start screen. Each onResume starts an AutoStartLoader thread that is
 * given this activity and the shared items list behind the adapter. The options menu starts an
 * AutoStartAllThread to allow or block every entry. A receiver for package add and remove
 * broadcasts is registered only while the activity is resumed.
 */
package com.zenralix.security.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.zenralix.security.iunios.R;
import com.zenralix.security.service.manager.LocalBroadcastManager;

import java.util.ArrayList;

public class AutoStartAppList extends Activity {

	protected ActionBar actionBar;
	protected ListView listView;

	AutoStartAdapter adapter;
	ArrayList items;
	ProgressDialog progressDialog;
	ProgressBar progressBar;

	private AutoStartLoader loadThread;
	private LocalBroadcastManager manager;
	private BroadcastReceiver receiver = new AutoStartReceiver(this);

	final void startLoading() {
		// At most one loader runs at a time. A new one starts only when none exists or the last
		// has finished, so quick repeated resumes do not stack loads.
		if (loadThread == null || !loadThread.isAlive()) {
			loadThread = new AutoStartLoader(this);
			loadThread.start();
		}
	}
	
	private void setAllBlocked(boolean block){
		// Each menu choice starts a new thread; false allows all entries and true blocks all.
		new AutoStartAllThread(this, block).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(R.string.Dashboard_Perm_AutoStart);

		setContentView(R.layout.privacy_perm_list_autostart);

		progressBar = (ProgressBar) findViewById(R.id.loading);
		listView = (ListView) findViewById(android.R.id.list);

		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.Generic_Operating));

		manager = LocalBroadcastManager.getInstance();

		// The adapter is built over this same list object, so the contents it shows are whatever
		// items holds.
		items = new ArrayList();
		adapter = new AutoStartAdapter(this, items);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AutoStartItemClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 0 and 1 must match the cases in onOptionsItemSelected.
		menu.add(0, 0, 0, getString(R.string.HIPS_Perm_AllowAll));
		menu.add(0, 1, 0, getString(R.string.HIPS_Perm_RejectAll));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			//Allow all
			setAllBlocked(false);
			break;
		case 1:
			//Reject all
			setAllBlocked(true);
			break;
		case android.R.id.home:
			finish();
			break;
		default:
			// Any other item is reported as not handled, without calling the superclass.
			return false;
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the two registrations in onResume.
		manager.unregisterReceiver(receiver);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloads the list on every resume, which also covers the first show after onCreate.
		startLoading();

		manager.registerReceiver(receiver, "com.zenralix.security.intent.package_add");
		manager.registerReceiver(receiver, "com.zenralix.security.intent.package_remove");
	}

}
