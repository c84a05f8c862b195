package com.zenralix.security.ui;

import android.view.View;

// 显示进度条任务
final class ShowProgressRunnable implements Runnable
{
    // 加载获取广播接收的所有组件
    final AutoStartLoader thread;

    ShowProgressRunnable(AutoStartLoader autoStartLoader)
    {
        thread = autoStartLoader;
    }

    // 显示进度条和隐藏app列表
    public final void run()
    {
        // The spinner is shown and the list is removed from the layout.
        thread.list.progressBar.setVisibility(View.VISIBLE);
        thread.list.listView.setVisibility(View.GONE);
    }
}
