/*
 * Handles the OK button of the level dialog opened by PermissionItemClickListener. It maps the
 * shared selectedIndex to a NotifyLevel of the list's permission handler, writes that level for
 * the list's permission id into the item's record and saves the record through permissionStore.
 */
package com.zenralix.security.ui;

import android.content.DialogInterface;

import com.zenralix.security.service.core.NotifyLevel;
import com.zenralix.security.utility.PrivacyAppInfo;

/**
 * selectedIndex is the dialog's index into the level set. The item's record is changed in place,
 * then persisted.
 */
final class ApplyPermissionListener implements DialogInterface.OnClickListener {
	final PermissionItemClickListener parent;
	private final PrivacyAppInfo item;
	
	ApplyPermissionListener(final PermissionItemClickListener parent, final PrivacyAppInfo item) {
		super();
		this.parent = parent;
		this.item = item;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		NotifyLevel level = parent.list.permission.getHandler().getLevels()[parent.list.selectedIndex];
		item.getPrivacyRecord().setLevel(parent.list.permission.getId(), level.getLevel());
		parent.list.permissionStore.savePermissionState(item.getPackageName(), item.getPrivacyRecord());
	}
}
