/*
 * Confirm handler for switching the HIPS service off: it writes false to the enable_hips_service
 * preference and then asks the activity to refresh its counts.
 */
package com.zenralix.security.ui;

import android.content.DialogInterface;

import com.zenralix.security.Preferences;

// 关闭hips确认监听
final class HipsDisableListener implements DialogInterface.OnClickListener
{
    // 对应的HIPS界面
    final PermissionListHIPS activity;

    HipsDisableListener(PermissionListHIPS context)
    {
        activity = context;
    }

    // 点击了确认开关按钮
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // 写配置,关闭hips服务
        Preferences.setBoolean("enable_hips_service", false);
        // 刷新界面
        activity.refreshCount();
    }
}
