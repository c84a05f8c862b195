package com.zenralix.security.ui;

import android.widget.ImageView;
import android.widget.TextView;

// 权限列表Adapter缓存Holder
final class PermissionRowHolder
{
    // 应用图标
    public ImageView icon;
    // 应用名称
    public TextView name;
    // 应用说明
    public TextView desc;
    // 应用权限控制图标
    public ImageView action;
}
