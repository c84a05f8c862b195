/*
 * Run on the UI thread by PermissionListLoader before it queries, hiding the list view and showing
 * the loading bar instead.
 */
package com.zenralix.security.ui;

import android.view.View;

final class ShowPermissionLoadingRunnable implements Runnable {
	final PermissionListLoader loader;
	
	ShowPermissionLoadingRunnable(final PermissionListLoader loader) {
		super();
		this.loader = loader;
	}

	@Override
	public final void run() {
		loader.list.loadingBar.setVisibility(View.VISIBLE);
		loader.list.listView.setVisibility(View.GONE);
	}
}
