/*
 * Button handler that clears the trusted flag on the edited app's privacy record and saves the
 * record through the permission store under the app's package name.
 */
package com.zenralix.security.ui;

import android.content.DialogInterface;

// 对应拒绝按钮的点击监听
final class DenyClickListener implements DialogInterface.OnClickListener
{
    // 应用详细界面的class
    final AppPermissionEditor editor;

    DenyClickListener(AppPermissionEditor context)
    {
        editor = context;
    }

    // 点击后清除标记并保存应用记录
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        editor.appInfo.getPrivacyRecord().setTrusted(false);
        editor.permissionStore.save(editor.appInfo.getPackageName(), editor.appInfo.getPrivacyRecord());
    }
}
