/*
 * Applies a MonitoredAppLoader result on the UI thread. list.apps is replaced and sorted by label
 * before the adapter is notified, and then the list takes the loading bar's place.
 */
package com.zenralix.security.ui;

import android.text.Html;
import android.view.View;

import com.zenralix.security.Preferences;
import com.zenralix.security.iunios.R;
import com.zenralix.security.utility.AppInfoLabelComparator;

import java.util.ArrayList;
import java.util.Collections;

final class UpdateAppListRunnable implements Runnable {
	private final ArrayList apps;
	final MonitoredAppLoader loader;

	UpdateAppListRunnable(final MonitoredAppLoader loader, final ArrayList newApps) {
		super();
		this.loader = loader;
		apps = newApps;
	}

	@Override
	public final void run() {
		loader.list.apps.clear();
		loader.list.apps.addAll(apps);
		Collections.sort(loader.list.apps, new AppInfoLabelComparator());
		loader.list.adapter.notifyDataSetChanged();
		// The header shows the app count, parsed as HTML, when either the HIPS or the su service
		// preference is on. It shows the disabled text only when both are off.
		if (Preferences.getBoolean("enable_hips_service") || Preferences.getBoolean("enable_su_service")) {
			loader.list.header.setText(Html.fromHtml(loader.list.getString(R.string.Dashboard_Perm_Header, loader.list.apps.size())));
		} else {
			loader.list.header.setText(loader.list.getString(R.string.Dashboard_Perm_Header_Disabled));
		}
		loader.list.loadingBar.setVisibility(View.GONE);
		loader.list.appList.setVisibility(View.VISIBLE);
	}
}
