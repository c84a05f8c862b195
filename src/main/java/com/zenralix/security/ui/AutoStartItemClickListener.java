package com.zenralix.security.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zenralix.security.service.core.services.IRootOperation;
import com.zenralix.security.service.privacy.HipsManager;
import com.zenralix.security.utility.PrivacyAppInfo;

//写应用阻止启动标记
final class AutoStartItemClickListener implements AdapterView.OnItemClickListener
{
    // APP随系统启动
    final AutoStartAppList list;

    AutoStartItemClickListener(AutoStartAppList autoStartAppList)
    {
        super();
        list = autoStartAppList;
    }

    // 响应点击事件，切换阻止状态并写入
    public final void onItemClick(AdapterView parent, View view, int position,
            long id)
    {
        PrivacyAppInfo app;
        // position indexes list.items directly, so the adapter must be backed by this same list.
        app = (PrivacyAppInfo) list.items.get(position);

        AutoStartInfo info = (AutoStartInfo) app.getTag();
        // The state is flipped only once the command has run, so the row keeps the old state if
        // the command throws.
        IRootOperation op = HipsManager.fetchProcessService();
        try
        {
            if (!info.blocked)
                op.setPackageFlags(app.getPackageInfo().applicationInfo.uid, app.getPackageName(), 0x40000000, 0x40000000);
            else
                op.setPackageFlags(app.getPackageInfo().applicationInfo.uid, app.getPackageName(), 0x40000000, 0x00000000);
            info.blocked = !info.blocked;
            // stopPackage runs only when 0x40000000 is being set, never when it is cleared.
            if (info.blocked)
                op.stopPackage(app.getPackageName());
        }
        catch (Exception e)
        {
        }
        list.adapter.notifyDataSetChanged();
    }
}
