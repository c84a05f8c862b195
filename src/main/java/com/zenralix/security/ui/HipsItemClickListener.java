/*
 * Click handler for a rule row that opens PermissionList for that rule, passing the permission id
 * in the extra_permission extra.
 */
package com.zenralix.security.ui;

import android.content.Intent;
import android.view.View;

import com.zenralix.security.service.core.Permission;

// 规则item的click监听器
final class HipsItemClickListener implements View.OnClickListener
{

    // 对应的HIPS界面
    final PermissionListHIPS activity;

    // 规则实例
    private final Permission policy;

    HipsItemClickListener(PermissionListHIPS context, Permission permission)
    {
        activity = context;
        policy = permission;
    }

    // 点击进入规则详细
    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(activity, com.zenralix.security.ui.PermissionList.class);
        // setFlags replaces any existing flags. CLEAR_TOP closes any activities above an existing
        // PermissionList in the task instead of stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_permission", policy.getId());
        activity.startActivity(intent);
    }
}
