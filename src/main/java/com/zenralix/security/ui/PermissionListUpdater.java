/*
 * Applies a finished PermissionListLoader result on the UI thread. The items are replaced and
 * sorted by label before the adapter is notified. The action bar title gets the label with the new
 * count appended, e.g. "(12)" for twelve apps, and the list view takes the loading bar's place.
 */
package com.zenralix.security.ui;

import android.view.View;

import com.zenralix.security.utility.AppInfoLabelComparator;
import com.zenralix.security.utility.DeviceInfo;

import java.util.ArrayList;
import java.util.Collections;

final class PermissionListUpdater implements Runnable {
	final PermissionListLoader loader;
	private final ArrayList apps;

	PermissionListUpdater(final PermissionListLoader loader, final ArrayList newApps) {
		super();
		this.loader = loader;
		apps = newApps;
	}

	@Override
	public final void run() {
		loader.list.items.clear();
		loader.list.items.addAll(apps);
		Collections.sort(loader.list.items, new AppInfoLabelComparator());
		loader.list.adapter.notifyDataSetChanged();
		loader.list.actionBar.setTitle(DeviceInfo.makeLabelSpan(loader.list, loader.list.permission.getLabel(loader.list).toString(), String.format("(%d)", Integer.valueOf(loader.list.items.size()))));
		loader.list.loadingBar.setVisibility(View.GONE);
		loader.list.listView.setVisibility(View.VISIBLE);
		loader.list.updateView();
	}
}
