/*
 * Caches a row's icon, name and description views for AppListAdapter.
 */
package com.zenralix.security.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class AppListViewHolder {
	public ImageView icon;
	public TextView name;
	public TextView description;
}
