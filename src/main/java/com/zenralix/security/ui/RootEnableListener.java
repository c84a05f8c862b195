/*
 * Confirm handler that turns the su service preference on by writing true to enable_su_service. It
 * changes no view state.
 */
package com.zenralix.security.ui;

import android.content.DialogInterface;

import com.zenralix.security.Preferences;

// 打开Root点击确认监听
final class RootEnableListener implements DialogInterface.OnClickListener
{
    // 对应的su界面class
    final PermissionListRoot root;

    RootEnableListener(PermissionListRoot permissionlistroot)
    {
        root = permissionlistroot;
    }

    // 点击了确认按钮后做的事
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // 打开su配置
        Preferences.setBoolean("enable_su_service", true);
    }
}
