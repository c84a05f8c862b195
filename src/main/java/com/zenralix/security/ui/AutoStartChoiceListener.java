package com.zenralix.security.ui;

import android.content.DialogInterface;

import com.zenralix.security.iunios.R;
import com.zenralix.security.service.core.services.IRootOperation;
import com.zenralix.security.service.privacy.HipsManager;

// 阻止启动选择监听
final class AutoStartChoiceListener implements android.content.DialogInterface.OnClickListener
{
    // 对应的应用详细界面
    final AppPermissionEditor editor;
    // 对应的行Holder
    private final AppRowHolder row;

    AutoStartChoiceListener(AppPermissionEditor context, AppRowHolder holder)
    {
        editor = context;
        row = holder;
    }

    // 当选择了阻止启动或者不阻止启动
    public final void onClick(DialogInterface dialog, int which)
    {
        // Failures from the root service are swallowed. autoStartRejected and the row icon change
        // only once the flag command has run.
        IRootOperation op = HipsManager.fetchProcessService();
        // 如果是不阻止启动
        if (editor.selectedIndex == 0)
        {
            // Index 0 clears 0x40000000 under that same mask. Any other index sets it and then
            // calls stopPackage for the package.
            try
            {
                // 清除阻止标记
                op.setPackageFlags(editor.appInfo.getPackageInfo().applicationInfo.uid,
                        editor.appInfo.getPackageName(), 0x40000000, 0);
                editor.autoStartRejected = false;
            }
            catch (Exception e)
            {
            }
        }
        // 设置为阻止启动
        else
        {
            try
            {
                // 写入阻止标记并处理该应用
                op.setPackageFlags(editor.appInfo.getPackageInfo().applicationInfo.uid,
                        editor.appInfo.getPackageName(), 0x40000000, 0x40000000);
                editor.autoStartRejected = true;
                op.stopPackage(editor.appInfo.getPackageName());
            }
            catch (Exception e)
            {
            }
        }
        if (editor.autoStartRejected)
            row.actionButton.setBackgroundResource(R.drawable.reject);
        else
            row.actionButton.setBackgroundResource(R.drawable.accept);
    }
}
