/*
 * Dialog button handler that sets the su switch back to unchecked. The screen's checked-change
 * listener is detached during setChecked, so this reset does not run that listener again.
 */
package com.zenralix.security.ui;

import android.content.DialogInterface;

// 打开root对话框的按钮监听，恢复开关状态
final class RootResetClickListener implements DialogInterface.OnClickListener
{
    // 对应的界面class
    final PermissionListRoot root;

    RootResetClickListener(PermissionListRoot permissionlistroot)
    {
        root = permissionlistroot;
    }

    // 点击了按钮后做的事
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // 移除开关监听
        root.suCheck.setOnCheckedChangeListener(null);
        // 开关置为未选中态
        root.suCheck.setChecked(false);
        // 增加开关监听
        root.suCheck.setOnCheckedChangeListener(root);
    }
}
