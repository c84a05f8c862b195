package com.zenralix.security.ui;

import android.view.View;
import android.widget.TextView;

//应用详细界面的Holder
final class AppRowHolder
{
    // 名称文本
    public TextView nameView;

    // 说明文本
    public TextView descView;
    // 状态按钮
    public View actionButton;

    // The row's permission id; Integer.MIN_VALUE marks the auto-start row.
    public int permissionId;
}
