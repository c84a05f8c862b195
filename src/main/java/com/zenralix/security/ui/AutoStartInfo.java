package com.zenralix.security.ui;

// 自启动组件列表信息
public final class AutoStartInfo
{
    // 是否阻止随系统启动的标记（true为阻止）
    public boolean blocked;
    // 组件状态标志位（1表示接收开机广播）
    public int flags;
}
