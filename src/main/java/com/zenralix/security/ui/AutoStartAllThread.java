/*
 * Worker thread that applies one block choice to every app in the auto-start list. It posts
 * ShowDialogRunnable, then sets or clears the 0x40000000 package flag for each app through the
 * root operation service, stopping the package when blocking. Finally it posts
 * DismissDialogRunnable, which copies the choice into each row and refreshes the list.
 */
package com.zenralix.security.ui;

import com.zenralix.security.service.core.services.IRootOperation;
import com.zenralix.security.service.privacy.HipsManager;
import com.zenralix.security.utility.PrivacyAppInfo;

// 写所有app的阻止启动标记
final class AutoStartAllThread extends Thread
{
    // 加载获取广播接收的所有组件
    final AutoStartAppList list;

    /**
     * True sets the flag on every app and false clears it. DismissDialogRunnable reads this value
     * again after the loop.
     */
    boolean block;

    public AutoStartAllThread(AutoStartAppList autoStartAppList, boolean block)
    {
        super();
        list = autoStartAppList;
        this.block = block;
    }

    // 设置所有是否随系统启动
    public final void run()
    {
        // 显示进度框
        list.runOnUiThread(new ShowDialogRunnable(this));
        IRootOperation op = HipsManager.fetchProcessService();
        // 遍历所有app
        for (int i = 0; i < list.items.size(); i++)
        {
            PrivacyAppInfo app = (PrivacyAppInfo) list.items.get(i);
            // Each app has its own try, so an exception for one package skips only that package
            // and the loop carries on.
            try
            {
                // 写入阻止标记
                if (block)
                    op.setPackageFlags(app.getPackageInfo().applicationInfo.uid, app.getPackageName(),
                                    0x40000000, 0x40000000);
                // 清除阻止标记
                else
                    op.setPackageFlags(app.getPackageInfo().applicationInfo.uid, app.getPackageName(),
                                    0x40000000, 0);
                // stopPackage follows only when the bit is being set.
                if (block)
                    op.stopPackage(app.getPackageName());
            }
            catch (Exception e)
            {
            }
        }
        // 取消进度对话框，刷新listview
        list.runOnUiThread(new DismissDialogRunnable(this));
    }
}
