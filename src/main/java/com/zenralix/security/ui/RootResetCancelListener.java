package com.zenralix.security.ui;

import android.content.DialogInterface;

// root对话框取消监听
final class RootResetCancelListener implements DialogInterface.OnCancelListener
{
    // 对应界面class
    final PermissionListRoot root;

    /**
     * Cancelling the dialog turns the switch off as its Cancel button does, with the listener detached
     * while it unchecks.
     */
    RootResetCancelListener(PermissionListRoot permissionlistroot)
    {
        root = permissionlistroot;
    }

    // 取消对话框后，恢复开关状态
    @Override
    public final void onCancel(DialogInterface dialog)
    {
        // 移除开关监听
        root.suCheck.setOnCheckedChangeListener(null);
        // 开关置为未选中
        root.suCheck.setChecked(false);
        // 增加开关监听
        root.suCheck.setOnCheckedChangeListener(root);
    }
}
