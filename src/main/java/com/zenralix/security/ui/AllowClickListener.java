/*
 * Dialog button handler that marks the edited app's privacy record as trusted and saves that
 * record through the editor's permission store under the app's package name.
 */
package com.zenralix.security.ui;

import android.content.DialogInterface;

// 确认按钮监听
final class AllowClickListener implements DialogInterface.OnClickListener
{
    // 对应的应用详细界面
    final AppPermissionEditor editor;

    AllowClickListener(AppPermissionEditor context)
    {
        editor = context;
    }

    // 确认后设置标记并保存应用记录
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        editor.appInfo.getPrivacyRecord().setTrusted(true);
        editor.permissionStore.save(editor.appInfo.getPackageName(), editor.appInfo.getPrivacyRecord());
    }
}
