package com.zenralix.security.ui;

// 权限授权按钮计数
public final class PermissionCounts
{
    // 允许数
    public int allowed = 0;

    // 询问数
    public int prompt = 0;
}
