/*
 * Keeps the permission list current from broadcasts. A package_permission broadcast for this
 * list's permission id replaces the record of each item with the matching package, decoded from
 * the byte-array extra, and then redraws. One for a different id does nothing, and any other
 * action reloads the whole list.
 */
package com.zenralix.security.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.utility.PrivacyAppInfo;

final class PermissionListReceiver extends BroadcastReceiver {
	final PermissionList list;
	
	PermissionListReceiver(final PermissionList list) {
		super();
		this.list = list;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		if ("com.zenralix.security.intent.package_permission".equals(intent.getAction())) {
			// A missing extra gives -1.
			int permId = intent.getIntExtra("permId", -1);
			int perm = list.permission.getId();
			// If the record fails to decode, the exception ends handling before any item is
			// changed.
			try {
				if (permId == perm) {
					String pkgName = intent.getStringExtra("pkg_name");
					PermissionBits permRecord = new PermissionBits(intent.getByteArrayExtra("package"));
					for (int i = 0; i < list.items.size(); i++) {
						if (TextUtils.equals(((PrivacyAppInfo) list.items.get(i)).getPackageName(), pkgName)) {
							((PrivacyAppInfo) list.items.get(i)).setPrivacyRecord(permRecord);
						}
					}
					list.adapter.notifyDataSetChanged();
					return;
				}
			} catch (Exception e) {
				return;
			}
		} else {
			list.startLoadThread();
		}
	}
}
