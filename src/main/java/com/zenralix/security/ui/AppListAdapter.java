/*
 * Binds a list of PrivacyAppInfo entries to rows of R.layout.widget_app_list, each showing an
 * icon, a label and a count of permission bits. getView reuses recycled rows through an
 * AppListViewHolder stored as the row's tag, so findViewById runs only when a row is first
 * inflated. The constructor keeps the caller's list reference, so a caller that changes that list
 * must then call notifyDataSetChanged.
 */
package com.zenralix.security.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenralix.security.iunios.R;
import com.zenralix.security.utility.PrivacyAppInfo;

import java.util.List;

public final class AppListAdapter extends BaseAdapter {
	private Context context;
	private List items;
	private LayoutInflater inflater;

	public AppListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so an item's id changes whenever the items before it shift.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AppListViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.widget_app_list, parent, false);
			holder = new AppListViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.pkg_icon);
			holder.name = (TextView) convertView.findViewById(R.id.pkg_name);
			holder.description = (TextView) convertView.findViewById(R.id.pkg_desc);
			convertView.setTag(holder);
		} else {
			holder = (AppListViewHolder) convertView.getTag();
		}
		PrivacyAppInfo item = (PrivacyAppInfo) items.get(position);
		holder.icon.setImageDrawable(item.getIcon());
		holder.name.setText(item.getLabel());
		// The same -385 mask MonitoredAppLoader applies. Integer.bitCount then gives the number of
		// set bits, e.g. a masked value of 0x13 gives 3.
		int permissionMask = (item.getPrivacyRecord().getPermissionMask() & -385);
		if (item.getPrivacyRecord().isTrusted()) {
			// The trusted string is filled by plain text replacement of its "%1$d" placeholder
			// instead of formatting, and the result is then parsed as HTML.
			String fmtString = context.getString(R.string.Privacy_AppPerm_Count_Trust).replace("%1$d", Integer.toString(Integer.bitCount(permissionMask)));
			holder.description.setText(Html.fromHtml(fmtString));
		} else {
			holder.description.setText(context.getString(R.string.Privacy_AppPerm_Count, Integer.bitCount(permissionMask)));
		}
		return convertView;
	}
}
