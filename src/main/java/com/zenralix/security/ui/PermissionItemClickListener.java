/*
 * Opens a single-choice dialog for changing the tapped app's level of the list's permission,
 * preselecting the app's current level.
 */
package com.zenralix.security.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.zenralix.security.utility.PrivacyAppInfo;

final class PermissionItemClickListener implements AdapterView.OnItemClickListener {
	final PermissionList list;

	PermissionItemClickListener(final PermissionList list) {
		super();
		this.list = list;
	}

	@Override
	public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		PrivacyAppInfo item = (PrivacyAppInfo) list.items.get(position);
		int currentLevel = item.getPrivacyRecord().getLevel(list.permission.getId());
		// Falls back to index 0 when the record's level matches none of the handler's levels. For
		// example, with levels reporting 3, 2, 1 and a stored 1, the loop stops at index 2.
		list.selectedIndex = 0;
		int i = 0;
		while (i < list.permission.getHandler().getLevels().length) {
			if (currentLevel != list.permission.getHandler().getLevels()[i].getLevel()) {
				i++;
			} else {
				list.selectedIndex = i;
				break;
			}
		}
		// list.names must be in the same order as getLevels(), because the same selectedIndex
		// indexes both.
		new AlertDialog.Builder(list).setTitle(list.permission.getLabel(list)).setSingleChoiceItems(list.names, list.selectedIndex, new ChoiceClickListener(this))
				.setPositiveButton(android.R.string.ok, new ApplyPermissionListener(this, item)).setNegativeButton(android.R.string.cancel, null).create().show();
	}
}
