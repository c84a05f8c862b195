/*
 * Run on the UI thread by MonitoredAppLoader before it queries, showing the loading bar in place
 * of the app list.
 */
package com.zenralix.security.ui;

import android.view.View;

final class ShowLoadingRunnable implements Runnable {
	final MonitoredAppLoader loader;
	
	ShowLoadingRunnable(final MonitoredAppLoader loader) {
		super();
		this.loader = loader;
	}

	@Override
	public final void run() {
		loader.list.loadingBar.setVisibility(View.VISIBLE);
		loader.list.appList.setVisibility(View.GONE);
	}
}
