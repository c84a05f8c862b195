/*
 * Keeps an open AppPermissionEditor in step with broadcasts about its package. Broadcasts for
 * other packages are ignored, a package-remove action closes the editor, and any other action
 * reloads the package's AppInfo and refreshes the screen.
 */
package com.zenralix.security.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenralix.security.utility.AppInfo;

final class AppPermissionEditorReceiver extends BroadcastReceiver {
	final AppPermissionEditor editor;
	
	AppPermissionEditorReceiver(final AppPermissionEditor editor) {
		super();
		this.editor = editor;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		String packageName = intent.getStringExtra("pkg_name");
		if (TextUtils.equals(editor.appInfo.getPackageName(), packageName)) {
			if ("com.zenralix.security.intent.package_remove".equals(intent.getAction())) {
				editor.finish();
				return;
			}
			try {
				editor.appInfo = AppInfo.getAppInfo(editor, packageName);
				editor.refresh();
			} catch (Exception e) {
				return;
			}
		}
	}
}
