/*
 * Runs on the UI thread after AutoStartAllThread's loop. It copies the thread's block choice into
 * every row's AutoStartInfo, refreshes the adapter and closes the progress dialog.
 */
package com.zenralix.security.ui;

import com.zenralix.security.utility.PrivacyAppInfo;

//设置全部是否随系统启动,取消展示进度对话框
final class DismissDialogRunnable implements Runnable
{
    // 加载获取广播接收的所有组件
    final AutoStartAllThread thread;

    DismissDialogRunnable(AutoStartAllThread autoStartAllThread) {
        thread = autoStartAllThread;
    }

    // 在UI线程更新列表并关闭对话框
    public final void run()
    {
        // 遍历所有应用针对界面设置状态
        for (int i = 0; i < thread.list.items.size(); i++)
        {
            PrivacyAppInfo app = (PrivacyAppInfo) thread.list.items.get(i);
            AutoStartInfo info = (AutoStartInfo) app.getTag();
            // Every row takes the requested value, including rows whose flag command threw in the
            // worker.
            info.blocked = thread.block;
        }
        thread.list.adapter.notifyDataSetChanged();
        try
        {
            // Any exception from dismiss is dropped.
            thread.list.progressDialog.dismiss();
        }
        catch (Exception e)
        {
        }
    }
}
