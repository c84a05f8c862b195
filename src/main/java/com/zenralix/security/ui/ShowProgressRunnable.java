package com.zenralix.security.ui;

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
        // 0 and 8 are View.VISIBLE and View.GONE: the spinner is shown and the list is removed
        // from the layout.
        thread.list.progressBar.setVisibility(0);
        thread.list.listView.setVisibility(8);
    }
}
