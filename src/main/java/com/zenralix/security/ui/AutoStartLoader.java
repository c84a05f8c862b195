/*
 * Background loader for the auto-start list. It collects installed non-system apps that declare
 * broadcast receivers, keyed by uid, and gives each one an AutoStartInfo whose blocked field comes
 * from the 0x40000000 bit of its application flags. It then marks the apps that have an
 * ACTION_BOOT_COMPLETED receiver. The spinner is shown first, and the finished map is handed to
 * UpdateListRunnable on the UI thread.
 */
package com.zenralix.security.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Process;

import com.zenralix.security.utility.PrivacyAppInfo;

import java.util.HashMap;

//加载随系统启动任务
final class AutoStartLoader extends Thread
{
    // 随APP启动界面
    final AutoStartAppList list;

    AutoStartLoader(AutoStartAppList autoStartAppList) {
        super();
        list = autoStartAppList;
    }

    // 加载带广播接收器的app，并标记接收开机广播的app
    @Override
    public final void run()
    {
        // 显示进度条
        list.runOnUiThread(new ShowProgressRunnable(this));
        // 新建映射表<uid,PrivacyAppInfo>
        HashMap apps = new HashMap();
        // 遍历所有已安装应用
        for (PackageInfo pkg : list.getPackageManager().getInstalledPackages(PackageManager.GET_RECEIVERS))
        {
            // 针对没有添加过的
            if (apps.get(Integer.valueOf(pkg.applicationInfo.uid)) != null)
                continue;
            // 没有广播接收器、系统uid、本应用或系统应用，不显示
            if (pkg.receivers == null
                    || pkg.receivers.length == 0
                    || pkg.applicationInfo.uid < Process.FIRST_APPLICATION_UID
                    || list.getPackageName().equals(pkg.packageName)
                    || (pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                continue;
            //构造AutoStartInfo对象，记录阻止状态
            try
            {
                // Only non-system apps with uid 10000 or above and at least one receiver reach
                // this point. GET_RECEIVERS fills pkg.receivers.
                PrivacyAppInfo app = new PrivacyAppInfo(null, pkg);
                AutoStartInfo info = new AutoStartInfo();
                // 读取阻止标记
                info.blocked = ((0x40000000 & pkg.applicationInfo.flags) != 0);
                // The bit read from applicationInfo.flags seeds blocked. The adapter shows reject
                // when it is true.
                app.setTag(info);
                // The map is keyed by uid, so when several packages share a uid only the first one
                // that passes the filters is kept. The check at the top of the loop skips the
                // others.
                apps.put(Integer.valueOf(pkg.applicationInfo.uid), app);
            }
            catch (Exception e)
            {
            }
        }
        // 查询接收开机广播的组件
        for (ResolveInfo receiver : list.getPackageManager().queryBroadcastReceivers(
                new Intent(Intent.ACTION_BOOT_COMPLETED),
                PackageManager.GET_DISABLED_COMPONENTS))
        {
            // The receiver query also returns disabled components. Receivers whose uid is not in
            // the map, such as those of system or filtered apps, are ignored.
            PrivacyAppInfo app =  (PrivacyAppInfo) apps.get(Integer
                    .valueOf(receiver.activityInfo.applicationInfo.uid));
            if (app != null)
            {
                AutoStartInfo info = (AutoStartInfo) app.getTag();
                // Bit 1 tells AutoStartAdapter to show the boot string. The OR keeps the bit set
                // when an app has several boot receivers.
                info.flags |= 1;
            }
        }
        // UI线程更新
        list.runOnUiThread(new UpdateListRunnable(this, apps));
    }
}
