package com.zenralix.security.ui;

import android.widget.ImageView;
import android.widget.TextView;

//随系统启动的组件列表item
final class AutoStartRowHolder
{
    // 图标
    public ImageView icon;
    // 名称
    public TextView name;
    // 总览描述
    public TextView desc;
    // 按钮
    public ImageView action;
}
