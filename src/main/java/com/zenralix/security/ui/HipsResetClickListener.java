/*
 * Dialog button handler that sets the HIPS switch back to checked. The activity's checked-change
 * listener is detached around setChecked, so restoring the state does not run that handler again.
 */
package com.zenralix.security.ui;

import android.content.DialogInterface;

// 停用hips确认监听
final class HipsResetClickListener implements DialogInterface.OnClickListener
{
    // 对应的HIPS界面
    final PermissionListHIPS activity;

    HipsResetClickListener(PermissionListHIPS context)
    {
        activity = context;
    }

    // 点击了按钮
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // 移除开关监听器，防止触发回调
        activity.enableCheck.setOnCheckedChangeListener(null);
        // 开关置为选中状态
        activity.enableCheck.setChecked(true);
        // 恢复监听器
        activity.enableCheck.setOnCheckedChangeListener(activity);
    }
}
