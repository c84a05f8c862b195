/*
 * Posted to the UI thread by AutoStartAllThread before its loop to show the progress dialog. Any
 * exception from show is dropped.
 */
package com.zenralix.security.ui;

// 设置全部是否随系统启动展示进度对话框
final class ShowDialogRunnable implements Runnable
{
    // 加载获取广播接收的所有组件
    final AutoStartAllThread thread;

    ShowDialogRunnable(AutoStartAllThread autoStartAllThread) {
        thread = autoStartAllThread;
    }

    // 在UI线程显示进度对话框
    public final void run()
    {
        try
        {
            thread.list.progressDialog.show();
        }
        catch (Exception e)
        {
        }
    }
}
