package com.zenralix.security.ui;

import android.content.DialogInterface;

//停用hips对话框取消监听
final class HipsResetCancelListener implements DialogInterface.OnCancelListener
{
 // 对应的HIPS界面
    final PermissionListHIPS activity;

    HipsResetCancelListener(PermissionListHIPS context)
    {
        activity = context;
    }

    // 对话框取消时，恢复hips开关为选中状态
    @Override
    public final void onCancel(DialogInterface dialog)
    {
        // Same as the Cancel button. Detaching first keeps setChecked(true) from re-entering the
        // activity's checked-change handler.
        activity.enableCheck.setOnCheckedChangeListener(null);
        activity.enableCheck.setChecked(true);
        activity.enableCheck.setOnCheckedChangeListener(activity);
    }
}
